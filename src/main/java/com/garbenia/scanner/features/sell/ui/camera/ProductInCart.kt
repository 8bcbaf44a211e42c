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
)
