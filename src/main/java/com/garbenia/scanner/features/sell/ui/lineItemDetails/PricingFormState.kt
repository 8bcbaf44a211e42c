package com.garbenia.scanner.features.sell.ui.lineItemDetails

import java.math.BigDecimal

/**
 * Amounts are display strings without a sign; the markup flag keeps the direction.
 */
data class PricingFormState(
    val calculatedPrice: String,
    val calculatedDiscount: String,
    val shouldDisplayMarkup: Boolean,
    /** The line's price (the override when set, else the original price), for the price stepper. */
    val calculatedItemPrice: BigDecimal = BigDecimal.ZERO,
    /** The line's note. */
    val note: String? = null,
)
