/*
 * Builds callbacks for a line's count field: typed counts go to updateLineItem tagged as manual
 * input, and a Boolean callback writes the line's id into the view model's error flow, which the
 * scan screen collects and hands to its list.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

internal fun FulfillmentManualCountAction(
    viewModel: FulfillmentScanViewModel,
    lineItem: LocalCountLineItem,
): (BigDecimal) -> Unit = { newCount ->
    viewModel.updateLineItem(
        localLineItem = lineItem,
        newCount = newCount,
        inputType = FulfillmentCountInputType.Manual
    )
}

// Holds the line item's id while the input is active and clears it otherwise.
internal fun FulfillmentCountInputHandler(
    viewModel: FulfillmentScanViewModel,
    lineItem: LocalCountLineItem,
): (Boolean) -> Unit = { input ->
    viewModel.apply {
        if (input) {
            // Only one id is held at a time, so a later line replaces an earlier one.
            error.update { lineItem.lineItemId }
        } else {
            error.update { null }
        }
    }
}
