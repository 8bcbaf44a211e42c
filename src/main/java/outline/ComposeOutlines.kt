package outline

// The layout-node updates of outlined.ComposeOutlines, under the package the navigation bar imports.
typealias ComposeOutlines = outlined.ComposeOutlines
