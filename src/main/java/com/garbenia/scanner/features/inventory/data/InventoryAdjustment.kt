/*
 * Holds the form state for one stock adjustment: the quantity on hand, the entered change, and
 * optional string-resource IDs for errors on the quantity and the reason.
 */
package com.garbenia.scanner.features.inventory.data

import androidx.annotation.StringRes
import java.math.BigDecimal

data class InventoryAdjustment(
    val existingQuantity: BigDecimal,
    val adjustmentQuantity: BigDecimal,
    @param:StringRes val adjustmentQuantityError: Int? = null,
    val adjustmentReason: String? = null,
    @param:StringRes val adjustmentReasonError: Int? = null,
) {
    companion object {
        val DEFAULT = InventoryAdjustment(
            existingQuantity = BigDecimal.ZERO,
            adjustmentQuantity = BigDecimal.ZERO,
        )
    }
}
