/*
 * Reads the stored items of one transfer, turns each into a LocalCountLineItem for the edit list,
 * and publishes the whole list in place of the previous one.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import com.garbenia.scanner.features.transfers.data.local.getProductsForTransfer

internal suspend fun EditTransferViewModel.loadProducts(transferId: String) {
    val newList =
        transfersRepository.getProductsForTransfer(transferId = transferId)
            .map {
                // The stored quantity becomes totalReceived; fields with no stored source get
                // fixed defaults (zero expected and remote counts, no codes, empty line item id,
                // no previous count), a missing sku becomes an empty string, and the product image
                // serves as both thumbnails.
                LocalCountLineItem(
                    totalReceived = it.quantity,
                    productName = it.product.name,
                    productSku = it.product.sku ?: "",
                    productCodes = listOf(),
                    expectedCount = BigDecimal.ZERO,
                    remoteCount = BigDecimal.ZERO,
                    productId = it.productId,
                    lineItemId = "",
                    imageThumbnailURL = it.product.imageUrl,
                    skuImageThumbnailURL = it.product.imageUrl,
                    variantName = it.product.variantName,
                    isComposite = it.product.isComposite,
                    previousCount = null,
                    supplyPrice = it.supplyPrice,
                )
            }

    // The update runs in a coroutine on viewModelScope, so it belongs to the ViewModel's lifetime
    // rather than the caller's.
    viewModelScope.launch {
        _products.update {
            newList.toImmutableList()
        }
    }
}
