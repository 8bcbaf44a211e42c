/*
 * Pairs a code with its type as two required, non-null strings.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.ProductCodeSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized through the named custom serializer.
 */
@Serializable(with = ProductCodeSerializer::class)
data class ProductCode(
    val type: String,
    val code: String,
)
