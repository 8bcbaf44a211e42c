package common

/** The layout-node updates of compiled-shape layouts, under the package the settings screens import them from. */
typealias ComposeOutlines = outlined.ComposeOutlines
