package events

/** The customer search screen's analytics events. */
object CustomerSearchEvent {
    /** The search screen was opened. */
    val SCREEN_VIEWED = AnalyticsEvent("view", "CustomerSearch")

    /** A customer was chosen for the sale. */
    val CUSTOMER_SELECTED = AnalyticsEvent("select", "CustomerSearch")
}
