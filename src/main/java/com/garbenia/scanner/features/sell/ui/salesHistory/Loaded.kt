/*
 * Holds the sales history details context and analytics handler once loading has finished.
 */
package com.garbenia.scanner.features.sell.ui.salesHistory

import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler

data class Loaded(
    val context: DetailsContext,
    val analytics: AnalyticsHandler,
) : SalesHistoryState()
