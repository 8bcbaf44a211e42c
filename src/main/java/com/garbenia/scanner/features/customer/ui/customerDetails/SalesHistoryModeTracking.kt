package com.garbenia.scanner.features.customer.ui.customerDetails

import app.proto.user.UserDetails
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryAnalytics
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryIdle
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoaded
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoginRequired
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import com.garbenia.scanner.features.sell.ui.salesHistory.getGraphQlEndpoint
import com.mitenex.saleshistory.DetailsContext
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

/**
 * The sales history state of a customer while signed in: the embedded history opens with the session's token and
 * GraphQL host, the outlet's currency and tax display and the user's permission, as the full history does.
 */
internal suspend fun CustomerDetailsViewModel.signedInSalesHistoryState(): SalesHistoryPlaceholder {
    val session = loginSessionManager.getCurrentSession() ?: return SalesHistoryIdle
    val granted = accountRepository.getUserDetails().permissions.hasPermission(AccountRepository.Permission.VIEW_SALE_HISTORY)
    return SalesHistoryLoaded(
        DetailsContext(
            accessToken = session.authState.accessToken ?: "",
            baseUrl = getGraphQlEndpoint(session.domainPrefix),
            currencySymbol = userPreferencesRepository.getCurrencyDetails().currencySymbol,
            isTaxExclusive = userPreferencesRepository.getIsTaxExclusive(),
            viewSalesHistoryGranted = granted,
            onPermissionsReloadRequested = { accountRepository.observeUserPermissions() },
        ),
        salesHistoryAnalyticsHandler,
    )
}
