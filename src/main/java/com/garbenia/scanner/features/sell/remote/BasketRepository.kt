/*
 * Calls the basket calculation endpoint through SaleApi and turns its Response into a
 * CalculatedSale, retrying only on server errors. calculate makes up to three attempts. A code in
 * 500..511 raises the private NeedsRetryException, and the catch turns that into a wait before the
 * next attempt. Any other failure propagates at once. The private exception types reach callers
 * only as Exception and carry an UnsuccessfulResponseSummary built by summarize.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import retrofit2.Response

class BasketRepository(
    private val basketService: SaleApi
) {
    private val backoffBase = BigDecimal.valueOf(2)

    suspend fun calculate(request: CalculationRequest): CalculatedSale {
        var lastResponse: Response<CalculatedSale>? = null
        for (attempt in 0..2) {
            try {
                val response = basketService.calculate(request)
                lastResponse = response
                // A 2xx with a body is returned. A 2xx with a null body, or any code outside
                // 500..511 that is not successful, throws UnrecoverableException, and the catch
                // rethrows it unchanged.
                when (response.raw().code) {
                    in 500..511 -> throw NeedsRetryException()
                    else -> {
                        return if (response.raw().isSuccessful) response.body()
                            ?: throw (UnrecoverableException(response.summarize()))
                        else throw (UnrecoverableException(response.summarize()))
                    }
                }
            } catch (e: Exception) {
                // Catching Exception also catches cancellation, so this rethrows if the coroutine
                // was cancelled and cancellation is never retried or swallowed.
                currentCoroutineContext().ensureActive()
                when (e) {
                    is NeedsRetryException -> {
                        // Exponential backoff: 2^attempt seconds
                        delay(backoffBase.pow(attempt).toInt().toDuration(DurationUnit.SECONDS))
                    }
                    else -> throw e
                }
            }
        }
        currentCoroutineContext().ensureActive()
        // This is reached only after all three attempts got a code in 500..511, so lastResponse
        // holds the third response, after waits of 1, 2 and 4 seconds.
        throw RetryLimitExceededException(lastResponse?.summarize())
    }

    private fun Response<CalculatedSale>.summarize() = UnsuccessfulResponseSummary(
        code = raw().code,
        errorBody = errorBody()?.string()
    )


    private data class UnrecoverableException(
        val responseSummary: UnsuccessfulResponseSummary
    ) : Exception("The call failed and retrying is not possible: $responseSummary.")

    private data class RetryLimitExceededException(
        val responseSummary: UnsuccessfulResponseSummary?
    ) : Exception("Retry limit exceeded. The last response was: $responseSummary.")

    private class NeedsRetryException : Exception()
}
