/*
 * Declares the Retrofit calls for consignments themselves. Every call suspends and returns the
 * unchecked Response. The paths begin with a slash, so Retrofit resolves them against the base
 * URL's host and drops any path on that base URL.
 */
package consignments

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentsResponseDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** REST consignments on the retail host: list by version range, one by id, create, change status. */
interface ConsignmentsService {
    /**
     * after and before bound a version window. statusFilter and outletId may be null, and Retrofit
     * leaves out a query parameter whose value is null, so the request then carries no status or
     * outlet filter.
     */
    @GET("/api/2.0/consignments")
    suspend fun getConsignments(
        @Query("after") after: Long,
        @Query("before") before: Long,
        @Query("page_size") limit: Long,
        @Query("show_incomplete") showIncomplete: Boolean,
        @Query("status") statusFilter: String?,
        @Query("outlet_id") outletId: String?,
    ): Response<ConsignmentsResponseDto>

    /**
     * getConsignment and fetchConsignment send the same GET to the same path and return the same
     * type.
     */
    @GET("/api/2.0/consignments/{id}")
    suspend fun getConsignment(@Path("id") consignmentId: String): Response<ConsignmentResponse>

    @GET("/api/2.0/consignments/{id}")
    suspend fun fetchConsignment(@Path("id") consignmentId: String): Response<ConsignmentResponse>

    /**
     * A POST creates a consignment. The reply uses the same response type as a single read.
     */
    @POST("/api/2.0/consignments")
    suspend fun createConsignment(@Body consignment: CreateConsignmentDto): Response<ConsignmentResponse>

    /**
     * A status change is a PUT to the consignment's own path with an update body.
     */
    @PUT("/api/2.0/consignments/{id}")
    suspend fun updateStatus(@Path("id") consignmentId: String, @Body update: UpdateConsignmentDto): Response<ConsignmentResponse>
}
