/*
 * Reloads the fulfillment for purchaseOrderId into loadState, the same step that
 * observePurchaseOrder performs.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import kotlinx.coroutines.flow.update

suspend fun FulfillmentOverviewViewModel.reloadFulfillmentState() {
    loadState.update { loadFulfillment(purchaseOrderId) }
}
