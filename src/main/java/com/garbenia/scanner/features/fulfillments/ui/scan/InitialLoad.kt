package com.garbenia.scanner.features.fulfillments.ui.scan

// Loads the fulfillment for the scan screen.
internal suspend fun FulfillmentsViewModel.initialLoad() {
    // Shares reloadPicklistAction's path, so the first load and reloads match.
    loadFulFillment()
}
