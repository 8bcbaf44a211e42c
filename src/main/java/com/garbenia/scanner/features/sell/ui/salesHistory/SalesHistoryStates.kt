package com.garbenia.scanner.features.sell.ui.salesHistory

import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler

// The customer details' sales history states besides SalesHistoryLoading.

/** Ready: the embedded history opens with this context (session, currency, permission) and analytics. */
data class SalesHistoryLoaded(
    val salesHistories: DetailsContext,
    val onEvent: AnalyticsHandler,
) : SalesHistoryPlaceholder()

/** The session is signed out or offline, so the history asks the user to log in. */
object SalesHistoryLoginRequired : SalesHistoryPlaceholder()

/** There is no session to load the history with; nothing is shown. */
object SalesHistoryIdle : SalesHistoryPlaceholder()
