/*
 * Retrofit endpoint that POSTs a list of events to /bulk and returns the raw response.
 */
package com.mitenex.analytics.data.remote

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import com.mitenex.analytics.UbeEvent
import okhttp3.ResponseBody
import retrofit2.Response

interface AnalyticsApi {

    @o_2("/bulk")
    suspend fun uploadBulk(
        @a_2 analytics: List<UbeEvent>
    ): Response<ResponseBody>
}
