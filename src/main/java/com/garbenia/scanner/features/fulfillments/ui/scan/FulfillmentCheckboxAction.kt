/*
 * Builds a line's checkbox callbacks; both go through updateLineItem tagged as checkbox input, and
 * checking sets the count to the line's expected count.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

/**
 * The captured item's expectedCount is read each time the callback runs.
 */
internal fun FulfillmentCheckboxAction(
    viewModel: FulfillmentScanViewModel,
    lineItem: LocalCountLineItem,
): () -> Unit = {
    viewModel.updateLineItem(
        localLineItem = lineItem,
        newCount = lineItem.expectedCount,
        inputType = FulfillmentCountInputType.Checkbox
    )
}

// Unchecking the box resets the count to zero.
internal fun FulfillmentUncheckAction(
    viewModel: FulfillmentScanViewModel,
    lineItem: LocalCountLineItem,
): () -> Unit = {
    viewModel.updateLineItem(
        localLineItem = lineItem,
        newCount = BigDecimal.ZERO,
        inputType = FulfillmentCountInputType.Checkbox
    )
}
