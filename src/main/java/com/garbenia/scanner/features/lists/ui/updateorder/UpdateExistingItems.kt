/*
 * Sends new quantities for the selected existing order lines to the repository that matches the
 * order type, and returns its result for the submit step to check.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.transfers.data.local.editStockTransferProducts
import api.schema.StockTransferLineItemUpdateData

internal suspend fun UpdateOrderViewModel.updateExistingItems(): ApiResult<Any?> {
    val products = state.value.existingProducts.filter { it.selected }
    return when {
        // With nothing selected there is nothing to send, which counts as success.
        products.isEmpty() -> SuccessResult(Unit)
        orderType == "PURCHASE" -> {
            purchaseOrderRepository.editPurchaseOrderProducts(orderId!!, products)
        }

        orderType == "TRANSFER" -> {
            transfersRepository.editStockTransferProducts(
                orderId!!,
                products.map {
                    StockTransferLineItemUpdateData(
                        id = it.remoteItem.lineItemId,
                        quantity = it.newQuantity?.let(::Present)
                            ?: Absent
                    )
                },
            )
        }

        else -> ApiLoading()
    }
}
