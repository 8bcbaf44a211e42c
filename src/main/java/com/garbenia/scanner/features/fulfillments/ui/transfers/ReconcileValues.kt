/*
 * Pushes packed quantities to the server for every line whose packed total differs from its
 * expected count, then reloads the transfer; if the local copy no longer matches the remote one,
 * it only reloads.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.transfers.data.local.editStockTransferProducts
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.apollographql.apollo.api.Optional
import app.graphql.response.SuccessResult
import api.schema.StockTransferLineItemUpdateData

suspend fun PackingViewModel.reconcileValues(): Unit {
    if (!isLocalTransferMatchingRemote()) {
        loadStockTransfer(refreshPackingState = true)
        return
    }
    val lineItemsToUpdate = stockTransfer.items
        .filter { it.totalPacked.toPlainAmount() != it.expectedCount.toPlainAmount() }
        .map { item -> StockTransferLineItemUpdateData(id = item.lineItemId, quantity = Optional.Present(item.totalPacked)) }

    val result = transfersRepository.editStockTransferProducts(transferId, lineItemsToUpdate)
    when (result) {
        is SuccessResult<*> -> {
            analytics.logEvent(PackingAnalyticsEvent.RECONCILE_VALUES)
            loadStockTransfer(refreshPackingState = true)
        }
        else -> {
            emitFailure(SaleResult.RECONCILE_FAILED)
        }
    }
}
