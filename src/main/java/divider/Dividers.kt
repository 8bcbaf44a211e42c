package divider

/** The compiled-shape dividers under the name these screens import. */
typealias Dividers = dividers.Dividers
