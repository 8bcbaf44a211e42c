package com.garbenia.scanner.features.sell.remote

/**
 * Returned when submitting a [SubmittableSale] fails,
 * carrying the error message.
 */
data class SubmitSaleFailure(
    val message: String,
) : CalculationRequestBase() {
    /**
     * Reads as "Error" instead of the class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
