package com.garbenia.scanner.features.customer.ui.customerDetails

import app.proto.user.UserDetails
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryAnalytics
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryIdle
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoginRequired
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The sales history state of a customer while there is no authenticated session: with no chosen
 * store or no stored user there is nothing to load the history with (idle); otherwise the history
 * asks the user to log in. Entering the log-in mode is reported once, not again while it lasts.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun SalesHistoryAnalytics.getModeTrackedState(
    customerId: String,
    storeId: String?,
    user: Flow<UserDetails>,
    currentState: SalesHistoryPlaceholder,
): SalesHistoryPlaceholder {
    if (storeId == null || user.first().id.isEmpty()) return SalesHistoryIdle
    if (currentState !== SalesHistoryLoginRequired) logEvent()
    return SalesHistoryLoginRequired
}
