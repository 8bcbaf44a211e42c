/*
 * Acts as a form-field callback that writes one field of the view model's adjustment state, picked
 * by kind, and clears that field's error so a stale validation message goes away once the user
 * edits.
 */
package com.garbenia.scanner.features.inventory

import java.math.BigDecimal
import kotlinx.coroutines.flow.update

class AdjustInventoryFieldUpdater(
    private val viewModel: AdjustInventoryViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    // Kind 0 updates the reason, any other kind the quantity; each clears its own error.
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the value is not a String, and null
                // fails as well because the target type is non-null.
                val newReason = value as String
                viewModel.adjustmentStateFlow.update { state ->
                    state.withAdjustment(
                        state.adjustment.copy(adjustmentReason = newReason, adjustmentReasonError = null)
                    )
                }
            }
            else -> {
                val newValue = value as BigDecimal
                viewModel.adjustmentStateFlow.update { state ->
                    state.withAdjustment(
                        state.adjustment.copy(adjustmentQuantity = newValue, adjustmentQuantityError = null)
                    )
                }
            }
        }
    }
}
