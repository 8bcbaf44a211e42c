/*
 * Handles a pick from the local count list by replacing the view model's status with an
 * existing-product effect that holds the item and the current newSku.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.update

internal class ProductSelectedFunction(private val receiver: AddSkuToProductViewModel) : (LocalCountLineItem) -> Unit {
    override fun invoke(product: LocalCountLineItem) {
        receiver.status.update { ExistingProductEffect(ExistingProductResult(product, receiver.productInfo.value.newSku)) }
    }
}
