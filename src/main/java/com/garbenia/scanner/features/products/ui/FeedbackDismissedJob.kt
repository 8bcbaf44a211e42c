/*
 * Records in user preferences that the search feedback was dismissed.
 */
package com.garbenia.scanner.features.products.ui

internal suspend fun ProductLookupViewModel.onFeedbackDismissed() {
    userPreferencesRepository.updateHasDismissedSearchFeedback()
}
