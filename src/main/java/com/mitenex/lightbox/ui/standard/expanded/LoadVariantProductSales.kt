/*
 * Requests sales per variant product id when the state is a variant group; other states request
 * nothing.
 */
package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.ProductDetailsState
import inventory.report.VariantGroup
import inventory.report.VariantProduct

internal suspend fun loadVariantProductSales(
    state: ProductDetailsState,
    loadVariantProductSales: (String) -> Unit
) {
    if (state is VariantGroup) {
        // Elements must be VariantProduct or the cast throws.
        state.products.forEach { variantProduct ->
            loadVariantProductSales((variantProduct as VariantProduct).productInfo.productId)
        }
    }
}
