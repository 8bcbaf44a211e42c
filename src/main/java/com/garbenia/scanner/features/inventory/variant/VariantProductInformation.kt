/*
 * Bundles a product's report info with its starting inventory adjustment and optional flag text.
 */
package com.garbenia.scanner.features.inventory.variant

import inventory.report.ProductInfo
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment

data class VariantProductInformation(
    val productInfo: ProductInfo,
    val initialAdjustment: InventoryAdjustment,
    val flagContent: String?
)
