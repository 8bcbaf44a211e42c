package branches

/** The compiled-shape composition helpers (a `when` matching no branch) under the package the camera panel imports. */
typealias BranchOutlines = outlined.ComposeOutlines
