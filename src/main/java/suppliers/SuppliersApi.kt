/*
 * Declares the Retrofit call that pages through suppliers changed between two versions.
 */
package suppliers

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.suppliers.data.remote.model.SupplierDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The call returns the raw Response, so the caller sees the HTTP status and unwraps the supplier
 * list itself.
 */
internal interface SuppliersApi {
    /** Suppliers changed after version [since] and before [before]. */
    @GET("/api/2.0/suppliers")
    suspend fun getSuppliers(
        @Query("after") since: Long,
        @Query("before") before: Long,
        @Query("page_size") limit: Long,
        @Query("deleted") withVersions: Boolean,
    ): Response<VendApiResponse<List<SupplierDto>>>
}
