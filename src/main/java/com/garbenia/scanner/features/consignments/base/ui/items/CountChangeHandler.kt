package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import java.math.BigDecimal

// kind 0 takes a new count for the row, any other kind a flag for the row's product
class CountChangeHandler(
    val viewModel: ReceivingViewModel,
    val row: LocalCountLineItem,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 needs a BigDecimal; any other value type makes the cast throw.
            0 -> viewModel.updateCount(row, value as BigDecimal, false)
            else -> {
                val isFinished = value as Boolean
                // True marks this row's product as scanned, false clears it; the SKU is null
                // either way.
                if (isFinished) viewModel.setScannedItem(sku = null, scannedProductId = row.productId)
                else viewModel.setScannedItem(sku = null, scannedProductId = null)
            }
        }
    }
}
