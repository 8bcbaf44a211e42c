/*
 * Declares the Retrofit endpoint that fetches brands with a suspend GET request, passing the
 * version bounds, page size and deleted flag as query parameters.
 */
package com.garbenia.scanner.features.brands.data.remote

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.brands.data.remote.model.BrandDto
import retrofit2.Response

internal interface BrandsApi {
  /**
   * The result stays wrapped in Response, so callers can check the HTTP status before reading the
   * body.
   */
  @f_2("/api/2.0/brands")
  suspend fun fetchBrands(
    @t_2("after") after: Long,
    @t_2("before") before: Long,
    @t_2("page_size") pageSize: Long,
    @t_2("deleted") deleted: Boolean
  ): Response<VendApiResponse<List<BrandDto>>>
}
