package com.garbenia.scanner.features.sell.ui.lineItemDetails

/**
 * Amounts are display strings without a sign; the markup flag keeps the direction.
 */
data class PricingFormState(
    val calculatedPrice: String,
    val calculatedDiscount: String,
    val shouldDisplayMarkup: Boolean,
)
