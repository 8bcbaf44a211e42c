/*
 * Adds a confirmed product to the current stock transfer and brings the receiving list up to date.
 * It shows loading, clears the inputs, then asks the repository to add the product with a quantity
 * of zero. On error it posts a failed-to-add event. On success it appends the returned line items,
 * resets the matching lines to a count of zero and may post a banner. Loading is cleared on the
 * error and success paths, while ApiLoading leaves it set.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.FailedToAddProduct
import com.garbenia.scanner.features.count.ui.scanner.NoProductFound
import com.garbenia.scanner.features.count.ui.scanner.ProductNameScan
import com.garbenia.scanner.features.count.ui.scanner.ProductQuantityChange
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import mapping.toReceiveItem
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PurchaseOrderLineItemCreateData
import java.math.BigDecimal

internal class ReceivingViewModelAddProductToTransferConfirmed(
    private val model: ReceivingViewModel,
    private val product: PurchaseOrderLineItemCreateData,
    private val productName: String,
    private val showBanner: Boolean,
    private val isVariant: Boolean,
) {
    suspend operator fun invoke() {
        // Loading is turned on and the add-in-progress flag is cleared before the network call
        // starts.
        model.isLoading.value = true
        model.addInProgress.value = false

        model.clearInputs()

        // A zero quantity creates the line without counting anything, and the counts are set
        // locally afterwards.
        val apiResult = model.receiveInventoryRepository.addProductToStockTransfer(
            productId = product.productId,
            costPrice = product.costPrice,
            stockTransferId = model.stockTransferId,
            addQuantity = BigDecimal(0),
        )

        when (apiResult) {
            is GraphQlError -> {
                model.events.post(
                    OneShotValue(
                        NoProductFound(
                            FailedToAddProduct(productName),
                        ),
                    ),
                )
                model.isLoading.value = false
            }

            is SuccessResult -> {
                // If lineItems or its items are null, an empty list is added, so the list stays
                // unchanged.
                model.receivingFragment.items.addAll(apiResult.data.lineItems?.items?.map { it.toReceiveItem() }.orEmpty())

                // Set the count of the newly added line items to zero
                val newlyAddLineItems = model.receivingFragment.items.filter { item -> item.productId == product.productId }
                // The filter matches every line with this productId, including lines that were
                // already listed. All of them are set to zero, refreshed in the view and saved to
                // the device.
                newlyAddLineItems.forEach { newLineItem ->
                    model.setLineCount(newLineItem, BigDecimal.ZERO, updateView = true, saveToDevice = true)
                }

                model.isLoading.value = false
                // A variant is reported as a quantity change of 1, and any other product as a name
                // scan. The banner is always built but only posted when showBanner is true.
                val banner = if (isVariant) {
                    OneShotValue(ScanAccepted(ProductQuantityChange(1, productName)))
                } else {
                    OneShotValue(ScanAccepted(ProductNameScan(productName)))
                }
                if (showBanner) model.events.post(banner)
            }
            is app.graphql.response.ApiLoading -> Unit
        }
    }
}
