/*
 * Publishes the authorised outlets as suggestions, then keeps the pending outlet matched to the
 * stored current-outlet id.
 */
package com.garbenia.scanner.features.addproduct.shared

import kotlinx.coroutines.flow.collectLatest

/**
 * Fetches authorized outlets and initializes location selection states
 */
internal suspend fun AddEditProductViewModel.loadOutlets() {
    val outlets = outletsRepository.getAuthorisedOutlets()
    suggestions.value = outlets
    // Suspends while the flow emits. A null id leaves the pending outlet as it is, and an id with
    // no matching outlet sets it to null.
    userPreferencesRepository.getPreferenceFlow().collectLatest { currentOutletId ->
        currentOutletId?.let { id -> pendingSave.value = outlets.firstOrNull { it.id == id } }
    }
}
