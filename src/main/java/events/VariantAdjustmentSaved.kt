package events

/** Sent when a variant's inventory adjustment is kept for the variant family's adjustment list. */
object VariantAdjustmentSaved
