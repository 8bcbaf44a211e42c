/*
 * Carries one product's adjustment at one outlet, in the shape the repository maps into mutation
 * input.
 */
package com.garbenia.scanner.features.inventory.data

import java.math.BigDecimal

data class InventoryUpdate(
    val productId: String,
    val outletId: String,
    val existingQuantity: BigDecimal,
    val adjustmentQuantity: BigDecimal,
    val adjustmentReason: String,
)
