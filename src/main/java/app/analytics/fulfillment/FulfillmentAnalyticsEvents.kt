package app.analytics.fulfillment

import app.analytics.AnalyticsEvent

/** Analytics events of the fulfilment overview. */
object FulfillmentAnalyticsEvents {
    /** The user took the picklist (assigned it to themselves). */
    val assignPicklist = AnalyticsEvent("assign_picklist", "fulfillment")
}
