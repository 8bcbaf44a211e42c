/*
 * Adapts the injected analytics logger to the sales history AnalyticsHandler interface by
 * returning it from analyticsLogger.
 */
package com.garbenia.scanner.features.sell.ui.salesHistory

import app.analytics.AnalyticsLogger
import javax.inject.Inject

class SalesHistoryAnalytics @Inject constructor(
    private val analyticsClient: AnalyticsLogger,
) : com.mitenex.saleshistory.analytics.AnalyticsHandler {
    override val analyticsLogger: AnalyticsLogger get() = analyticsClient
}
