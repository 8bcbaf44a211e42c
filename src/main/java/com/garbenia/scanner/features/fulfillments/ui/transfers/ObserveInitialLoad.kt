/*
 * Performs the first transfer load without refreshing the packing state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

suspend fun PackingViewModel.observeInitialLoad(): Unit {
    loadStockTransfer(refreshPackingState = false)
}
