package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.SubmittableSale

/**
 * Returned when a [SubmittableSale] has been submitted,
 * carrying the sale sent back by the server.
 */
data class SubmitSaleSuccess(
    val submittableSale: SubmittableSale,
) : CalculationRequestBase() {
    /**
     * Reads as "Success" instead of the class name.
     */
    override fun toString(): String = "Success(submittableSale=$submittableSale)"
}
