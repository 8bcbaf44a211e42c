/*
 * Handles a catalog product pick by replacing the view model's status with a new-product effect
 * that holds the product and the current newSku.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import app.inventory.ReceiveProductFragment
import kotlinx.coroutines.flow.update

internal class CatalogProductSelectedFunction(private val receiver: AddSkuToProductViewModel) : (ReceiveProductFragment) -> Unit {
    override fun invoke(product: ReceiveProductFragment) {
        receiver.status.update { NewProductEffect(NewProductResult(product, receiver.productInfo.value.newSku)) }
    }
}
