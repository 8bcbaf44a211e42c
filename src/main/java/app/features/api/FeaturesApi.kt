/*
 * Retrofit endpoint that fetches FeaturesDto for the named features.
 */
package app.features.api

import com.garbenia.scanner.features.features.data.remote.model.FeaturesDto

import retrofit2.http.GET
import retrofit2.http.Query

import retrofit2.Response

interface FeaturesApi {

    @GET("/api/2.0/features")
    suspend fun fetchFeatures(@Query("features") features: List<String>): Response<FeaturesDto>
}
