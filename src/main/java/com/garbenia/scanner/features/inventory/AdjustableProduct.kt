/*
 * Holds the product being adjusted, its pending adjustment and whether the product still needs
 * loading, and withAdjustment replaces only the adjustment.
 */
package com.garbenia.scanner.features.inventory

import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import inventory.report.ProductInfo

data class AdjustableProduct(
    val productInfo: ProductInfo?,
    val adjustment: InventoryAdjustment,
    val shouldLoadProduct: Boolean,
) {
    fun withAdjustment(adjustment: InventoryAdjustment) = copy(adjustment = adjustment)

    companion object {
        val initial = AdjustableProduct(null, InventoryAdjustment.DEFAULT, true)
    }
}
