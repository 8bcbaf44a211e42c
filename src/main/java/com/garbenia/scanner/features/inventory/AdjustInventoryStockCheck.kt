package com.garbenia.scanner.features.inventory

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

/**
 * Called as a plain function. Only a missing reason together with a zero quantity counts as zero
 * stock. Anything else raises the warning flag.
 */
class AdjustInventoryStockCheck(
    private val viewModel: AdjustInventoryViewModel,
    private val onZeroStock: () -> Unit,
    private val showWarning: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val adjustment = viewModel.adjustmentStateFlow.value.adjustment
        // BigDecimal equals also compares scale, so the quantity is compared by value and 0.00
        // counts as zero.
        if (adjustment.adjustmentReason == null && adjustment.adjustmentQuantity.compareTo(BigDecimal.ZERO) == 0) {
            onZeroStock()
        } else {
            showWarning.value = true
        }
    }
}
