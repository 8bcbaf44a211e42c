package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

/**
 * Clears the pending navigation event.
 */
internal fun SellViewModel.clearNavEvent() {
    // selectedSale carries navigation events; null means nothing is pending.
    selectedSale.update { null }
}
