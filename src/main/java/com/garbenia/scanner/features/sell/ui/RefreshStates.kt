package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

/**
 * Refreshes the tax setting and the currency symbol from the stored preferences.
 */
internal suspend fun SellViewModel.refreshStates() {
    // processingState receives the tax-exclusive flag and paymentReference receives the currency
    // symbol.
    processingState.update {
        userPreferencesRepository.getIsTaxExclusive()
    }
    paymentReference.update {
        userPreferencesRepository.getCurrencyDetails().currencySymbol
    }
}
