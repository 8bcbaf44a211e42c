package analytics

import app.analytics.AnalyticsLogger

/** Logs [event] through [analytics]. */
fun logEvent(analytics: AnalyticsLogger, event: AnalyticsEvent) = analytics.logEvent(event)
