package com.garbenia.scanner.features.customer.ui.searchCustomer

import kotlinx.coroutines.flow.update

/**
 * Updates the backing query state and clears visible results when the term is empty.
 */
internal fun SearchCustomerViewModel.applySearchTerm(newSearchTerm: String) {
    queryState.value = newSearchTerm

    // Empty terms are filtered out before searching, so the state is reset here instead.
    if (newSearchTerm.isEmpty()) {
        uiState.update { ActionFailureState }
    }
}
