/*
 * Retrofit declaration that posts an image as a multipart form with fixed signing fields to the
 * root path of the client's base URL. Parts go out in parameter order, so the file part stays
 * last.
 */
package com.garbenia.scanner.features.products.data.remote

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageUploadApi {
    @Multipart
    @POST("/")
    suspend fun postImageUpload(
        @Part acl: MultipartBody.Part,
        @Part key: MultipartBody.Part,
        @Part policy: MultipartBody.Part,
        @Part xAmzAlgorithm: MultipartBody.Part,
        @Part xAmzCredential: MultipartBody.Part,
        @Part xAmzDate: MultipartBody.Part,
        @Part xAmzSecurityToken: MultipartBody.Part,
        @Part xAmzSignature: MultipartBody.Part,
        @Part contentType: MultipartBody.Part,
        @Part image: MultipartBody.Part,
    ): Response<ResponseBody>
}
