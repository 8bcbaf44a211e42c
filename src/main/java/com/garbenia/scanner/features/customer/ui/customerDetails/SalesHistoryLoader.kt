package com.garbenia.scanner.features.customer.ui.customerDetails

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryContent
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryFormatter
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryIdle
import kotlinx.coroutines.flow.update
import saledetails.DetailsContext

internal suspend fun CustomerDetailsViewModel.loadSalesHistory() {
    val authSession = loginSessionManager.getCurrentSession()
    val currentUser = accountRepository.getUserDetails()

    // This throws if the user has no permissions list. It runs before the session check, so it can
    // throw even when the state would end up idle.
    val canViewSales = currentUser.permissions!!
        .hasPermission(AccountRepository.Permission.VIEW_SALE_HISTORY)

    // Without a session there is nothing to show, so the state falls back to idle.
    if (authSession == null) {
        salesHistoryState.update { SalesHistoryIdle }
        return
    }

    salesHistoryState.update {
        // A missing customer name shows as an empty string. createdAt is formatted as seconds, not
        // milliseconds.
        SalesHistoryContent(
            DetailsContext(
                customerName = authSession.customer.name() ?: "",
                dateLabel = SalesHistoryFormatter.format(
                    timestampInSeconds = authSession.createdAt,
                ),
                currencySymbol = userPreferencesRepository.getCurrencyDetails().currencySymbol,
                isTaxExclusive = userPreferencesRepository.getIsTaxExclusive(),
                canViewSales = canViewSales,
                refreshUserSession = this::refreshUserSession,
            ),
            salesHistoryAnalyticsHandler,
        )
    }
}
