/*
 * Retrofit endpoints for the product API: paged listing, image upload tokens, bulk edits,
 * creation, SKU generation, and availability checks for SKUs and product codes. Every call
 * suspends and returns the raw Retrofit Response, so callers must check the status and a possibly
 * null body themselves. requestImageTokens supplies the fields that ImagesService later posts
 * through ImageUploadApi.
 */
package com.garbenia.scanner.features.products.data.remote

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.products.data.remote.model.EditProductAction
import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest
import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import com.garbenia.scanner.features.products.data.remote.model.request.ImageTokensRequest
import com.garbenia.scanner.features.products.data.remote.model.request.SkuAvailabilityRequest
import com.garbenia.scanner.features.products.data.remote.model.response.CheckProductCodesResponse
import com.garbenia.scanner.features.products.data.remote.model.response.ImageTokensResponse
import com.garbenia.scanner.features.products.data.remote.model.response.ProductsResponse
import com.garbenia.scanner.features.products.data.remote.model.response.SkuAvailabilityResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductsApi {
    @GET("/api/2.0/products")
    suspend fun getProducts(
        @Query("after") after: Long,
        @Query("before") before: Long,
        @Query("page_size") pageSize: Long,
        @Query("deleted") deleted: Boolean,
    ): Response<ProductsResponse>

    @POST("/api/2.0/image_tokens")
    suspend fun requestImageTokens(@Body request: ImageTokensRequest): Response<ImageTokensResponse>

    /**
     * Only bulk edit and create tag their requests with this source header.
     */
    @Headers("X-Product-Source: SCANNER_ANDROID")
    @POST("/api/2.0/products/actions/bulk")
    @JvmSuppressWildcards
    suspend fun editProductsInBulk(@Body request: List<EditProductAction>): Response<ResponseBody>

    /**
     * The body wraps a list of strings in VendApiResponse, the same shape that generateSku
     * returns.
     */
    @Headers("X-Product-Source: SCANNER_ANDROID")
    @POST("/api/2.0/products")
    suspend fun createProduct(@Body request: CreateProductRequest): Response<VendApiResponse<List<String>>>

    @POST("/api/2.0/products/actions/generate_sku")
    suspend fun generateSku(@Body request: GenerateSkuRequest): Response<VendApiResponse<List<String>>>

    @POST("/api/2.0/products/actions/check_sku_availability")
    suspend fun checkSkuAvailability(@Body sku: SkuAvailabilityRequest): Response<SkuAvailabilityResponse>

    @POST("/api/2.0/products/actions/check_product_codes")
    suspend fun checkProductCodes(@Body sku: CheckProductCodesRequest): Response<CheckProductCodesResponse>
}
