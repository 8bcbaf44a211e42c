package com.garbenia.scanner.features.customer.ui.searchCustomer

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.customer.data.model.Customer
import events.CustomerSearchEvent
import kotlinx.coroutines.flow.update
import com.garbenia.scanner.features.sell.domain.Sale

/**
 * Updates UI state and logs analytics, then applies [newCustomer] through the sale repository.
 */
private suspend fun SearchCustomerViewModel.applySelectedCustomer(newCustomer: Customer) {
    // State and analytics change first, so a failing sale update rolls back neither.
    uiState.update { ActionSuccessState }
    analyticsClient.logEvent(
        CustomerSearchEvent.CUSTOMER_SELECTED,
    )

    // Set the selected customer on the sale
    saleRepository.update { Sale(it.toBuilder().apply { customer = newCustomer }) }
}

/** Selects [customer] for the current sale. */
internal suspend fun updateSelectedCustomerBody(viewModel: SearchCustomerViewModel, customer: Customer) =
    viewModel.applySelectedCustomer(customer)
