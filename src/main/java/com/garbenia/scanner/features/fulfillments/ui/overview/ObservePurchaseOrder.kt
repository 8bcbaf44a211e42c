/*
 * Replaces loadState with the result of loadFulfillment for the current purchaseOrderId.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import kotlinx.coroutines.flow.update

suspend fun FulfillmentOverviewViewModel.observePurchaseOrder() {
    loadState.update { loadFulfillment(purchaseOrderId) }
}
