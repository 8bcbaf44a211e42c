/*
 * Sends the list's new products to the order as extra lines and returns the result from the
 * repository that matches the order type; it runs beside updateExistingItems on submit.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import java.math.BigDecimal
import com.apollographql.apollo.api.Optional.Present
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.transfers.data.local.addNewLineItemsToStockTransfer
import api.schema.StockTransferLineItemCreateData

internal suspend fun UpdateOrderViewModel.addNewItems(): ApiResult<Any?> {
    val products = state.value.newProducts
    return when {
        // With no new products there is nothing to send, which counts as success so the submit is
        // not marked failed.
        products.isEmpty() -> SuccessResult(Unit)
        orderType == "PURCHASE" -> purchaseOrderRepository.addNewLineItemsToPurchaseOrder(orderId!!, products)
        orderType == "TRANSFER" -> transfersRepository.addNewLineItemsToStockTransfer(
            orderId!!,
            products.map {
                // A product with no supply price is sent with a cost price of zero.
                val costPrice = it.supplyPrice?.toBigDecimal() ?: BigDecimal.ZERO
                StockTransferLineItemCreateData(
                    productID = it.productId,
                    quantity = it.quantity,
                    costPrice = Present(costPrice),
                )
            },
        )

        else -> ApiLoading()
    }
}
