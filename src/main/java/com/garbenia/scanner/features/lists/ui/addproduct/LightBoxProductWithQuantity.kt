package com.garbenia.scanner.features.lists.ui.addproduct

import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.InventoryInfo
import inventory.report.PricingInfo
import inventory.report.ProductDetailsState
import java.math.BigDecimal

/**
 * Quantity is a BigDecimal, so decimal amounts stay exact; hasVariantSelected may be null.
 */
data class LightBoxProductWithQuantity(
    val productState: ProductDetailsState,
    val quantity: BigDecimal,
    val selected: Boolean,
    val hasVariantSelected: VariantSelection?,
    val lookupMethod: EntryType,
) {
    /** The product's lightbox summary: its pricing header, inventory and first image. */
    val productDetails: ProductDetails
        get() = ProductDetails(productState.header, productState.inventory, productState.footer.getFirstImageUrl())

    /** How the product was looked up. */
    val entryType: EntryType
        get() = lookupMethod

    data class ProductDetails(val header: PricingInfo, val inventory: InventoryInfo, val imageUrl: String?)
}
