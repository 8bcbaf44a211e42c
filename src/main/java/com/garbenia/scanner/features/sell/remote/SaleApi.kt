package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.SaleResponse
import com.garbenia.scanner.features.sell.domain.SubmittableSale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The retail host's selling API as the app's graph creates it through Retrofit: the basket
 * calculation of BasketService and the register sale of SaleService in one interface (Retrofit
 * takes no inherited methods).
 */
interface SaleApi {
    @POST("/api/3.0/basket")
    suspend fun calculate(@Body calculationRequest: CalculationRequest): Response<CalculatedSale>

    @POST("/api/register_sales")
    suspend fun registerSale(@Body body: SubmittableSale): Response<SaleResponse>
}
