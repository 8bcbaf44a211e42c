package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.SaleResponse
import com.garbenia.scanner.features.sell.domain.SubmittableSale
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for submitting register sales.
 */
interface SaleService {
    /**
     * Submits a [SubmittableSale].
     */
    @POST("/api/register_sales")
    suspend fun registerSale(@Body body: SubmittableSale): Response<SaleResponse>
}
