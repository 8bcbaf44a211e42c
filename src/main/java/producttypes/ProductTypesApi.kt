/*
 * Retrofit definition of the product types endpoint. It returns the raw Response, so callers can
 * check the HTTP status before reading the wrapped list.
 */
package producttypes

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.productTypes.data.remote.model.ProductTypeDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each argument is sent as the query parameter of the same name. The window is after to before,
 * and page_size caps the page.
 */
interface ProductTypesApi {
    /** Product types changed after version [after] and before [before]. */
    @GET("/api/2.0/product_types")
    suspend fun get(
        @Query("after") after: Long,
        @Query("before") before: Long,
        @Query("page_size") pageSize: Long,
        @Query("deleted") deleted: Boolean,
    ): Response<VendApiResponse<List<ProductTypeDto>>>
}
