package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.ProductDetailsState
import inventory.VariantGroup

internal suspend fun loadVariantProductSales(
    state: ProductDetailsState,
    loadVariantProductSales: (String) -> Unit
) {
    // Other states load nothing; a variant group triggers one load per product in it.
    if (state is VariantGroup) {
        state.products.forEach { variantProduct ->
            loadVariantProductSales(variantProduct.productInfo.productId)
        }
    }
}
