/*
 * Declares the Retrofit calls for one consignment's product lines. Both calls suspend and return
 * the raw Response, so callers must check its status and body themselves.
 */
package consignments

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemsResponse
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** REST items of a consignment: pages by version, and the upload of counted quantities (count deltas). */
interface ConsignmentItemsService {
    /**
     * after carries a version, not a page number, and page_size limits how many rows come back.
     */
    @GET("/api/2.0/consignments/{id}/products")
    suspend fun getConsignmentItems(
        @Path("id") consignmentId: String,
        @Query("after") version: Long,
        @Query("page_size") limit: Long,
    ): Response<ConsignmentItemsResponse>

    /**
     * Uses the same path as the read, but with PUT and a list body. The reply is a list of
     * per-item results.
     */
    @PUT("/api/2.0/consignments/{id}/products")
    suspend fun updateConsignmentItems(
        @Path("id") consignmentId: String,
        @Body items: List<UpdateConsignmentItemDto>,
    ): Response<List<UpdateConsignmentItemResponse>>
}
