/*
 * Applies edited text to a loaded pricing state: index 0 delegates to updatePrice, and any other
 * index stores the text as calculatedDiscount.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import kotlinx.coroutines.flow.update

class LineItemUpdater(
    private val viewModel: LineItemDetailsViewModel,
    private val index: Int,
) : Function2<String, PricingState.Loaded, Unit> {
    override fun invoke(
        p0: String,
        p1: PricingState.Loaded,
    ) = when (index) {
        0 -> viewModel.updatePrice(p0, p1)
        else -> viewModel.mutablePricingState.update {
            // Copies p1 rather than the flow's current value, so changes made after p1 was
            // captured are overwritten.
            p1.copy(pricingFormState = p1.pricingFormState.copy(calculatedDiscount = p0))
        }
    }
}
