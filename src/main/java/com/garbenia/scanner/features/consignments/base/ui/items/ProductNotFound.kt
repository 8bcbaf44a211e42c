/*
 * Pairs a SKU with a flag for permission to add a product.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

data class ProductNotFound(
    val sku: String,
    val hasAddProductPermission: Boolean,
)
