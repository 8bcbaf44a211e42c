/*
 * Builds the sales history state from the current login session, the user's permissions and stored
 * preferences. With no session the state becomes SalesHistoryIdle. Otherwise it holds a
 * DetailsContext with the access token, GraphQL endpoint, currency symbol, tax mode and permission
 * flag, with refreshUserSession as its reload callback, plus the analytics handler.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryLoaded as SalesHistoryContent
import com.garbenia.scanner.features.sell.ui.salesHistory.getGraphQlEndpoint
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryIdle
import kotlinx.coroutines.flow.update
import com.mitenex.saleshistory.DetailsContext

internal suspend fun CustomerDetailsViewModel.loadSalesHistory() {
    val authSession = loginSessionManager.getCurrentSession()
    val currentUser = accountRepository.getUserDetails()

    // The permissions are force-unwrapped, and the user details are fetched before the session
    // check, so a user without permissions throws here even when there is no session.
    val canViewSales = currentUser.permissions!!
        .hasPermission(AccountRepository.Permission.VIEW_SALE_HISTORY)

    if (authSession == null) {
        salesHistoryState.update { SalesHistoryIdle }
        return
    }

    salesHistoryState.update {
        // A missing access token shows as an empty string; the GraphQL host is the session's store's.
        SalesHistoryContent(
            DetailsContext(
                accessToken = authSession.authState.accessToken ?: "",
                baseUrl = getGraphQlEndpoint(
                    domainPrefix = authSession.domainPrefix,
                ),
                currencySymbol = userPreferencesRepository.getCurrencyDetails().currencySymbol,
                isTaxExclusive = userPreferencesRepository.getIsTaxExclusive(),
                viewSalesHistoryGranted = canViewSales,
                onPermissionsReloadRequested = this::refreshUserSession,
            ),
            salesHistoryAnalyticsHandler,
        )
    }
}
