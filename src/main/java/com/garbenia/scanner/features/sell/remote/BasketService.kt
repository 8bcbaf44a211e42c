/*
 * Declares the Retrofit call that posts a basket calculation request and returns the server's
 * calculated sale as the response body.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BasketService {
    @POST("/api/3.0/basket")
    suspend fun calculate(@Body calculationRequest: CalculationRequest): Response<CalculatedSale>
}
