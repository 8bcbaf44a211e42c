package com.garbenia.scanner.features.sell.ui.lineItemDetails

/**
 * The line item's pricing form: Loading until the sale holds the line, then Loaded with its form.
 * It is the layout the details screen is drawn from (see [fields]).
 */
sealed class PricingState : LineItemDetailsLayout() {
    data object Loading : PricingState()

    data class Loaded(val pricingFormState: PricingFormState) : PricingState()
}
