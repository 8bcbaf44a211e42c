package inventory.report

/** One product listed under a family or composite in the expanded details: its own details state. */
typealias ProductVariant = ProductDetailsState
