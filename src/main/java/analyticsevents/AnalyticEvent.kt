package analyticsevents

import app.analytics.AnalyticsEvent

/** The customer details screen's analytics events. */
object AnalyticEvent {
    /** The customer details screen was opened. */
    val CustomerDetailsScreenAppeared = AnalyticsEvent("view", "CustomerDetails")

    /** The view history button was tapped. */
    val CustomerDetailsViewHistoryButtonClicked = AnalyticsEvent("view_history", "CustomerDetails")
}
