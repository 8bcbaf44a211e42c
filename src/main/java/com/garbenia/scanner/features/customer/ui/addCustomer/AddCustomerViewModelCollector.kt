package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.lifecycle.SavedStateHandle

/**
 * Passes every form state change on to [savedStateHandle]; never returns.
 */
internal suspend fun AddCustomerViewModel.collectFormState(savedStateHandle: SavedStateHandle) {
    // Each emitted state overwrites the "formState" entry in savedStateHandle.
    formState.collect { state ->
        savedStateHandle["formState"] = state
    }
}
