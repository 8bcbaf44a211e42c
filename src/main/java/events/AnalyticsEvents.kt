package events

import app.analytics.AnalyticsEvent

/** The analytics events the fulfilment screens log under this name. */
object AnalyticsEvents {
    /** An outlet was chosen on the fulfilments list. */
    val outletSelected = AnalyticsEvent("outlet_selected", "fulfillment")

    /** A dialog was shown on the fulfilment overview. */
    val DialogShown = AnalyticsEvent("dialog_shown", "fulfillment")

    /** A list was created on the lists screen (logged by name). */
    const val listCreated = "list_created"
}
