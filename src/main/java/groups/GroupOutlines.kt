package groups

/** The compiled-shape composition helpers under the package the lightbox's camera panel imports (outlined.ComposeOutlines). */
typealias GroupOutlines = outlined.ComposeOutlines
