/*
 * Submits a sale through the service and maps every outcome to a CalculationRequestBase. A present
 * body becomes a success carrying the returned sale. Otherwise the error body text, a fixed
 * message or a thrown exception's message becomes a failure.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.SubmittableSale
import kotlin.coroutines.cancellation.CancellationException

class SubmitSaleRepository(private val submitSaleService: SaleService) {
    suspend fun submitSale(sale: SubmittableSale): CalculationRequestBase {
        return try {
            val response = submitSaleService.registerSale(sale)
            response.body()?.let { saleResponse ->
                SubmitSaleSuccess(submittableSale = saleResponse.registerSale)
            } ?: response.errorBody()?.let { errorBody ->
                SubmitSaleFailure(message = errorBody.string())
            } ?: SubmitSaleFailure("No body or error body in the response")
        } catch (exception: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the next catch would
            // turn coroutine cancellation into a failure result.
            throw exception
        } catch (exception: Exception) {
            // Any other thrown exception becomes a failure, so the message may be empty.
            SubmitSaleFailure(message = exception.message.orEmpty())
        }
    }
}
