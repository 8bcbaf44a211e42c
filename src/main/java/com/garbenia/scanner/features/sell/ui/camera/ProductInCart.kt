package com.garbenia.scanner.features.sell.ui.camera

import java.math.BigDecimal

/**
 * quantity is a BigDecimal, so fractional amounts keep their exact scale.
 */
data class ProductInCart(
    val name: String,
    val lineItemId: String,
    val productId: String,
    val thumbnailUrl: String?,
    val sku: String,
    val quantity: BigDecimal,
    /** The variant's options joined ("Red / Large"); null for a product without variants. */
    val variantName: String? = null,
    /** The unit price the line was added at. */
    val price: BigDecimal = BigDecimal.ZERO,
) {
    /** The card's image: the line's thumbnail. */
    val imageUrl: String? get() = thumbnailUrl
}
