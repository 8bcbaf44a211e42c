package outline

// The layout-node updates of outlined.ComposeOutlines under the name the customer search rows import.
typealias ComposerOutlines = outlined.ComposeOutlines
