/*
 * Carries the four strings of an image-token request: a digest, a file extension, a filename and
 * an entity type.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.ImageTokensRequestSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding use the named custom serializer, not the generated one.
 */
@Serializable(with = ImageTokensRequestSerializer::class)
data class ImageTokensRequest(
    val sha1Digest: String,
    val fileExtension: String,
    val filename: String,
    val entityType: String
)
