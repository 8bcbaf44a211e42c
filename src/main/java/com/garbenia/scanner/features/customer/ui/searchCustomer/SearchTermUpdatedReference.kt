package com.garbenia.scanner.features.customer.ui.searchCustomer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Function reference to [SearchCustomerViewModel.onSearchTermUpdated]: applies the new
 * search term in the view model's scope.
 */
private class SearchTermUpdatedReference(
    private val viewModel: SearchCustomerViewModel,
) : (String) -> Unit {
    override fun invoke(newSearchTerm: String) {
        // Runs on viewModelScope, so a pending update is dropped once the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.applySearchTerm(newSearchTerm)
        }
    }
}
