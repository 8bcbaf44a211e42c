/*
 * One suspending Retrofit GET for the retailer, returned as a raw Response so callers can check
 * the HTTP status.
 */
package app.account.remote

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.account.data.remote.model.RetailerDto
import retrofit2.Response
import retrofit2.http.GET

interface RetailerApi {
    /** The retailer the signed-in user belongs to. */
    @GET("/api/2.0/retailer")
    suspend fun get(): Response<VendApiResponse<RetailerDto>>
}
