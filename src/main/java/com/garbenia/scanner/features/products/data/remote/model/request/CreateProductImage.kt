/*
 * Request model describing one product image by location, type, name and bucket, all required
 * strings.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.CreateProductImageSerializer
import kotlinx.serialization.Serializable

/**
 * The named custom serializer encodes this class in place of a generated one.
 */
@Serializable(with = CreateProductImageSerializer::class)
data class CreateProductImage(
    val location: String,
    val type: String,
    val name: String,
    val bucket: String
)
