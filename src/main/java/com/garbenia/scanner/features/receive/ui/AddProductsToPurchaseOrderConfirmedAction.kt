/*
 * Adds a batch of products to the current purchase order and merges the line items the server
 * creates into the view model's receiving fragment. The action sets the loading flag, clears
 * submission and search, and then awaits the repository call. On a GraphQlError it hands a
 * FailedToAddProduct rejection to messageEvents and clears loading. On success it converts each
 * created line item into a LocalCountLineItem, appends the results, resets counts for the added
 * products and can show an accepted banner.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.FailedToAddProduct
import com.garbenia.scanner.features.count.ui.scanner.ProductNameScan
import com.garbenia.scanner.features.count.ui.scanner.ProductQuantityChange
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import mapper.toBinLocations
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PurchaseOrderLineItemCreateData

/**
 * productName is used only in messages, showBanner controls whether the success message is sent,
 * and isVariant selects which message that is.
 */
internal class AddProductsToPurchaseOrderConfirmedAction(
    private val viewModel: ReceivingViewModel,
    private val products: List<PurchaseOrderLineItemCreateData>,
    private val productName: String,
    private val showBanner: Boolean,
    private val isVariant: Boolean,
) {
    suspend operator fun invoke() {
        // Loading is raised and the search is cleared before the network call, so the screen
        // reflects the pending add while the call suspends.
        viewModel.isLoading.value = true
        viewModel.isSubmitting.update { false }
        viewModel.clearSearch()
        val result = viewModel.receiveInventoryRepository.addProductsToPurchaseOrder(
            purchaseOrderId = viewModel.receivingId,
            products = products,
        )

        if (result is GraphQlError) {
            val errorMessage = FailedToAddProduct(productName = productName)
            viewModel.messageEvents.i(OneShotValue(value = ScanRejected(failure = errorMessage)))
            viewModel.isLoading.value = false
        } else if (result is SuccessResult) {
            // Get all added product IDs
            val addedProductIds = products.map { it.productId }

            // If createPurchaseOrderLineItems is null, nothing is appended, but the zero-count
            // step below still runs over the existing line items.
            val addedLineItems = result.data.createPurchaseOrderLineItems?.lineItems ?: emptyList()
            val newLineItems = addedLineItems.map { item ->
                val quantityReceived = item.received
                    ?: BigDecimal.ZERO
                val product = item.product.product
                LocalCountLineItem(
                    locallyCounted = BigDecimal.ZERO,
                    productName = product.name,
                    productSku = product.sku,
                    productId = product.id,
                    lineItemId = item.id,
                    binLocations = product.binLocations?.toBinLocations(),
                    quantityExpected = item.quantity,
                    quantityReceived = quantityReceived,
                    imageUrl = product.imageThumbnailUrl,
                    skuImageThumbnailUrl = product.skuImageThumbnailUrl,
                    codes = product.productCodes.map { it.code },
                    variantName = product.variantName,
                    isComposite = product.isComposite,
                )
            }
            // Line items are matched by productId, not by the new lineItemId, so an earlier line
            // item for the same product is also reset to zero. For example, re-adding product P,
            // which already has a row, zeroes both rows.
            viewModel.receivingFragment.lineItems.addAll(newLineItems)

            // Set the count for the line items of the added products
            viewModel.receivingFragment.lineItems
                .filter { addedProductIds.contains(it.productId) }
                .forEach { lineItem ->
                    viewModel.setCountForLineItem(lineItem, BigDecimal.ZERO, true, true)
                }

            // Loading is cleared before the banner is queued, so the message follows the finished
            // state.
            viewModel.isLoading.value = false
            if (showBanner) {
                val message = if (isVariant) {
                    // The quantity is the number of products in the batch; for example, adding
                    // three variants reports 3.
                    ProductQuantityChange(quantity = products.size, productName = productName)
                } else {
                    ProductNameScan(productName)
                }
                viewModel.messageEvents.i(OneShotValue(value = ScanAccepted(message = message)))
            }
        }
    }

}
