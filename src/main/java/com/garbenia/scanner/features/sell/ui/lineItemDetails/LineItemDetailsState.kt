package com.garbenia.scanner.features.sell.ui.lineItemDetails

/** The pending edit of the line item details screen: the pricing form, with the line's price and note. */
data class LineItemDetailsState(val item: PricingFormState) {
    sealed class Error {
        /** The line is no longer in the sale. */
        data object NotFound : Error()
    }

    companion object {
        /** No line loaded (yet): an empty form. */
        val Empty = LineItemDetailsState(PricingFormState(calculatedPrice = "0.0", calculatedDiscount = "0.0", shouldDisplayMarkup = false))
    }
}
