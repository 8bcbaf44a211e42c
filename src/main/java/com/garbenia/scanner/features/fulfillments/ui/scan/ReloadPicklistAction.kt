/*
 * Gives the scan screen an action that loads its fulfillment again.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

// Reloads the fulfillment.
internal suspend fun FulfillmentsViewModel.reloadPicklistAction() {
    // This is the same call initialLoad makes, so a reload repeats the first load.
    loadFulFillment()
}
