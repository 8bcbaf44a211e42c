package events

/** Sent when the account screen is opened. */
val AccountViewedEvent: AnalyticsEvent = AnalyticsEvent("account_viewed", "Account")
