package com.garbenia.scanner.features.outlets.data.remote

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.outlets.data.remote.model.OutletDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OutletsApi {
    /** Outlets changed after version [after] and before [before], deleted ones included when asked. */
    @GET("/api/2.0/outlets")
    suspend fun getOutlets(
        @Query("after") after: Long,
        @Query("before") before: Long,
        @Query("page_size") page_size: Long,
        @Query("deleted") deleted: Boolean,
    ): Response<VendApiResponse<List<OutletDto>>>
}
