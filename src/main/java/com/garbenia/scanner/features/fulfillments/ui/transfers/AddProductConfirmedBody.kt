/*
 * Adds a confirmed product to the stock transfer on the server and, on success, merges the
 * returned line items into the local transfer. The dialog and search state are reset before the
 * request, so they stay closed whichever way the request ends.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ProductNameScan
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import app.ui.common.ViewDragCallback
import product.TransferLineItemModel
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

suspend fun PackingViewModel.addProductConfirmedBody(product: TransferLineItemModel, quantity: BigDecimal): Unit {
    isLoading.value = true
    isAddProductVisible.update { false }
    uiEvents.update { it.copy(addProductDialogState = SalePromotionItemCompanion.CLOSED) }
    searchResult.update { it.copy(searchTerm = "", lineItemSearch = emptyList(), catalogSearch = emptyList(), loading = false) }
    val result = receiveInventoryRepository.addProductToStockTransfer(
        productId = product.id,
        supplyPrice = product.supplyPrice?.amount,
        stockTransferId = transferId,
        quantity = quantity,
    )

    when (result) {
        is GraphQlError -> {
            reportError(AddProductFailure.GENERIC)
            isLoading.value = false
        }
        is SuccessResult -> {
            // A missing line item list gives an empty list, so nothing is appended but the product
            // lookup below still runs.
            val addedItems = result.data.stockTransferLineItems
                ?.items
                ?.map { ViewDragCallback.toReceiveItem(it) }
                ?: emptyList()
            stockTransfer.items.addAll(addedItems)
            // Only the first item with this product id gets the count update; if none is found,
            // the scan event is still sent.
            stockTransfer.items.find { it.productId == product.id }?.let { addedItem ->
                updateLineItem(addedItem, BigDecimal.ONE, true, true)
            }

            isLoading.value = false
            scannerEvents.send(OneShotValue(ScanAccepted(ProductNameScan(product.name))))
        }
    }
}
