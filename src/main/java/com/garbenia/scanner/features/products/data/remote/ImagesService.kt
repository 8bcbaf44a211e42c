/*
 * Gets upload credentials for an image from the products API, then posts the image file to storage
 * with them. Callers run getTokensForImage first. They pass the Data from its response to
 * uploadImage along with the ProductImage whose hashedImage holds the file. The class keeps no
 * state besides its two API clients.
 */
package com.garbenia.scanner.features.products.data.remote

import jalderel.form.ProductImage
import com.garbenia.scanner.features.products.data.remote.model.request.ImageTokensRequest
import com.garbenia.scanner.features.products.data.remote.model.response.ImageTokensResponse
import images.ImageSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ImagesService(private val productsService: ProductsApi, private val imageUploadService: ImageUploadApi) {
    /**
     * Sends the image hash, the fixed "jpg" and "product" values, and a file name built from the
     * current time in milliseconds plus ".jpg". Retrofit's body() gives null when the response is
     * not successful, so callers get null rather than an exception.
     */
    suspend fun getTokensForImage(image: ImageSource): ImageTokensResponse? {
        return productsService.requestImageTokens(
            ImageTokensRequest(
                image.hash,
                "jpg",
                "${System.currentTimeMillis()}.jpg",
                "product",
            ),
        ).body()
    }

    // Uploads the image file to the storage bucket as a signed multipart form
    suspend fun uploadImage(data: ImageTokensResponse.Data, image: ProductImage): Response<ResponseBody> {
        // Requires the ProductImage to already carry a hashed image. If it does not, this throws
        // NullPointerException before any request is sent.
        val hashedImage = image.hashedImage!!
        val file = hashedImage.file

        // Each signed field is copied verbatim from the token response under the form name storage
        // expects. Changing a name or a value makes the signature check fail.
        val acl = MultipartBody.Part.createFormData("acl", data.fields.acl)
        val key = MultipartBody.Part.createFormData("key", data.fields.key)
        val policy = MultipartBody.Part.createFormData("policy", data.fields.policy)
        val xAmzAlgorithm = MultipartBody.Part.createFormData("x-amz-algorithm", data.fields.xAmzAlgorithm)
        val xAmzCredential = MultipartBody.Part.createFormData("x-amz-credential", data.fields.xAmzCredential)
        val xAmzDate = MultipartBody.Part.createFormData("x-amz-date", data.fields.xAmzDate)
        val xAmzSecurityToken = MultipartBody.Part.createFormData("x-amz-security-token", data.fields.xAmzSecurityToken)
        val xAmzSignature = MultipartBody.Part.createFormData("x-amz-signature", data.fields.xAmzSignature)
        val contentType = MultipartBody.Part.createFormData("Content-Type", "image/jpeg")
        val image = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = file.asRequestBody("image/jpeg".toMediaTypeOrNull()),
        )

        return imageUploadService.postImageUpload(
            acl = acl,
            key = key,
            policy = policy,
            xAmzAlgorithm = xAmzAlgorithm,
            xAmzCredential = xAmzCredential,
            xAmzDate = xAmzDate,
            xAmzSecurityToken = xAmzSecurityToken,
            xAmzSignature = xAmzSignature,
            contentType = contentType,
            image = image,
        )
    }
}
