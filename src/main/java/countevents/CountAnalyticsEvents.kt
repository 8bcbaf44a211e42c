package countevents

import app.analytics.AnalyticsEvent

/** How a picked quantity was entered on the fulfilment scan screen. */
object CountAnalyticsEvents {
    val scan = AnalyticsEvent("picklist_item_scanned", "fulfillment")
    val manual = AnalyticsEvent("picklist_item_entered", "fulfillment")
    val checkbox = AnalyticsEvent("picklist_item_checked", "fulfillment")
}
