package events

import jalderel.form.FormEvent

/** Sent when a variant's inventory adjustment is kept for the variant family's adjustment list. */
object VariantAdjustmentSaved : FormEvent()
