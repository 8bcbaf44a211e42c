/*
 * Turns the confirmed reconcile action into an AddProductData payload and passes it to onSkuAdded.
 * The state is used only when it is a ReconcileActionState and its action() result is non-null. A
 * catalog pick becomes NewProduct and a local line item becomes ExistingProduct.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import app.addproduct.serializer.AddProductData
import app.addproduct.serializer.ExistingProduct
import app.addproduct.serializer.NewProduct
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource

internal fun handleSkuAdded(onSkuAdded: (AddProductData) -> Unit, confirmState: State<ReconcileState?>, searchTerm: MutableState<String>) {
    ((confirmState.value as? ReconcileActionState)?.action())?.let { result ->
        when (result) {
            is NewProductResult -> {
                // A product counts as a variant when its variant name differs from its name, so
                // "Shirt Red" vs "Shirt" gives true and equal names give false.
                val isVariant = result.product.variantName != result.product.name
                onSkuAdded(
                    NewProduct(
                        productId = result.product.id,
                        productName = result.product.titleOrDefault(),
                        supplyPrice = result.product.supplyPrice?.amount,
                        newSku = result.newSku,
                        isVariant = isVariant,
                        source = ReconcileSkuProductSource.CATALOG,
                    )
                )
            }

            is ExistingProductResult -> {
                // The name prefers the variant name and falls back to the product name when that
                // is null. An empty search term marks the source as the order list; otherwise the
                // source is a search.
                onSkuAdded(
                    ExistingProduct(
                        productId = result.product.productId,
                        productName = result.product.variantName ?: result.product.productName,
                        newSku = result.newSku,
                        isVariant = result.product.variantName != result.product.productName,
                        source = if (searchTerm.value.isEmpty()) ReconcileSkuProductSource.IN_ORDER_LIST else ReconcileSkuProductSource.IN_ORDER_SEARCHED,
                    )
                )
            }
        }
    }
}
