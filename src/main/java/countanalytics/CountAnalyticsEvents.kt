package countanalytics

import app.analytics.AnalyticsEvent

/** Analytics events of the stock count screens. */
object CountAnalyticsEvents {
    /** A counted quantity was edited by hand. */
    val countEdited = AnalyticsEvent("count_edited", "Count")
}
