package app.composition

/** The layout-node updates of compiled-shape layouts (updateCompositeKeyHash), under the name the list rows call. */
typealias CompositionHelpers = outlined.ComposeOutlines
