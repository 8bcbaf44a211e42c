/*
 * Resets a line item's count through the packing view model: kind 0 sets it to zero and any other
 * kind restores the item's expected count.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

class QuantityResetAction(
    private val viewModel: PackingViewModel,
    private val item: LocalCountLineItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.updateCount(item, BigDecimal.ZERO)
            else -> viewModel.updateCount(item, item.expectedCount)
        }
    }
}
