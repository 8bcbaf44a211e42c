/*
 * When logged in, reads three stored preference values and writes them into view model state.
 */
package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.update

internal suspend fun ProductLookupViewModel.onSettingsChanged(isLoggedIn: Boolean) {
    // A logout leaves the previously loaded values in place.
    if (!isLoggedIn) return

    selectedSaleState.update { userPreferencesRepository.getRetailerId() }
    isRefreshing.update { userPreferencesRepository.getIsTaxExclusive() }
    barcodeInput.update { userPreferencesRepository.getCurrencyDetails().symbol }
}
