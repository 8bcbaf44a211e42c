package com.garbenia.scanner.features.customer.ui.searchCustomer

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.customer.data.model.Customer
import events.CustomerSearchEvent
import kotlinx.coroutines.flow.update

/**
 * Updates UI state and logs analytics, then applies [newCustomer] through the sale repository.
 */
private suspend fun SearchCustomerViewModel.applySelectedCustomer(newCustomer: Customer) {
    // State and analytics change first, so a failing sale update rolls back neither.
    uiState.update { ActionSuccessState }
    AnalyticsLogger.logEvent(
        analyticsClient,
        CustomerSearchEvent.CUSTOMER_SELECTED,
    )

    // Set the selected customer on the sale
    saleRepository.update { it.copy(customer = newCustomer) }
}
