/*
 * Models the JSON reply that carries an upload target: an action, a bucket name and a set of
 * signed form fields, all nested under a data object.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ImageTokensResponse(
    val data: Data
) {
    /**
     * ImageTokensDataSerializer reads this class instead of the generated serializer, so the JSON
     * key mapping is defined there.
     */
    @Serializable(with = ImageTokensDataSerializer::class)
    data class Data(
        val action: String,
        val bucketName: String,
        val fields: Fields
    ) {
        /**
         * ImageTokensFieldsSerializer maps these fields to and from JSON.
         */
        @Serializable(with = ImageTokensFieldsSerializer::class)
        data class Fields(
            val acl: String,
            val key: String,
            val policy: String,
            val xAmzAlgorithm: String,
            val xAmzCredential: String,
            val xAmzDate: String,
            val xAmzSecurityToken: String,
            val xAmzSignature: String
        )
    }
}
