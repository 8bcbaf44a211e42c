/*
 * One action class covers two loosely typed cases chosen by kind, so the Any fields and the
 * star-projected state are cast on each call. Their runtime types must match the kind, or invoke
 * fails when it runs. Kind 0 submits through the view model when the source flag is true and
 * otherwise sets the state flag to true. Any other kind passes a variant's product info and an
 * adjustment to a callback.
 */
package com.garbenia.scanner.features.inventory.variant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import inventory.report.ProductInfo

class VariantConfirmAction(
    private val target: Any,
    private val source: Any,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if ((source as State<Boolean>).value) {
                    val viewModel = target as AdjustVariantInventoryViewModel
                    viewModel.onSubmitRequested()
                } else {
                    (state as MutableState<Boolean>).value = true
                }
            }
            else -> {
                val variant = source as VariantProductInformation
                // A null update falls back to the variant's initialAdjustment; otherwise its
                // reason and both quantities are copied into a new InventoryAdjustment.
                val update = state.value as InventoryUpdate?
                val adjustment = if (update != null) InventoryAdjustment(
                    adjustmentReason = update.adjustmentReason,
                    existingQuantity = update.existingQuantity,
                    adjustmentQuantity = update.adjustmentQuantity
                ) else variant.initialAdjustment
                (target as (ProductInfo, InventoryAdjustment) -> Unit).invoke(
                    variant.productInfo,
                    adjustment
                )
            }
        }
    }
}
