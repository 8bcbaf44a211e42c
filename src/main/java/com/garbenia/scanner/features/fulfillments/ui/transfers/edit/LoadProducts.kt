package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal

internal suspend fun EditTransferViewModel.loadProducts(transferId: String) {
    val newList =
        transfersRepository.getProductsForTransfer(transferId = transferId)
            .map {
                // Stored rows carry no codes, barcode, expected or variance quantities, so these
                // get empty or zero values. A missing SKU becomes an empty string.
                LocalCountLineItem(
                    quantity = it.quantity,
                    productName = it.product.name,
                    skuCode = it.product.sku ?: "",
                    productCodes = listOf(),
                    expectedQuantity = BigDecimal.ZERO,
                    varianceQuantity = BigDecimal.ZERO,
                    productId = it.productId,
                    thumbnailUrl = it.product.imageUrl,
                    imageUrl = it.product.imageUrl,
                    barcode = "",
                    variantName = it.product.variantName,
                    isComposite = it.product.isComposite,
                    countedQuantity = null,
                    supplyPrice = it.supplyPrice,
                )
            }

    // The repository query is already complete here. Only the state update runs later, in
    // viewModelScope.
    viewModelScope.launch {
        productsState.update {
            newList.toImmutableList()
        }
    }
}
