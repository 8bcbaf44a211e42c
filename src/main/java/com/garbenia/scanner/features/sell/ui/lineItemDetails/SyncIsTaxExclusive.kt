/*
 * Loads the stored tax-exclusive preference into the flow that the price, discount and quantity
 * edits read.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import kotlinx.coroutines.flow.update

internal suspend fun LineItemDetailsViewModel.syncIsTaxExclusive() {
    isTaxExclusive.update { userPreferencesRepository.getIsTaxExclusive() }
}
