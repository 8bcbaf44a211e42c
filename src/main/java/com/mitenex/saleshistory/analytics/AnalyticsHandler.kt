package com.mitenex.saleshistory.analytics

/**
 * The hook through which the sales history screens report being shown. The app's handler
 * (SalesHistoryAnalytics) keeps this default, which reports nothing.
 */
interface AnalyticsHandler {
    /** Where the module's own events go (the details' view event). */
    val analyticsLogger: app.analytics.AnalyticsLogger

    fun logEvent() {}
}
