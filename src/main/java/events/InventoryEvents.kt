package events

/** The inventory form's events under the names its screen matches them by. */
typealias InventoryAdjustedEvent = jalderel.form.InventoryAdjusted

/** The adjusted product the event reports. */
val jalderel.form.InventoryAdjusted.result: jalderel.form.InventoryAdjusted get() = this

/** A variant's adjustment was kept for its family: the child form closes. */
typealias CloseEvent = VariantAdjustmentSaved

/** A request failed before the server answered. */
typealias ErrorEvent = jalderel.form.UiError
