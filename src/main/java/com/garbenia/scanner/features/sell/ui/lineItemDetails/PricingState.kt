package com.garbenia.scanner.features.sell.ui.lineItemDetails

/** The line item's pricing form: Loading until the sale holds the line, then Loaded with its form. */
sealed class PricingState {
    data object Loading : PricingState()

    data class Loaded(val pricingFormState: PricingFormState) : PricingState()
}
