/*
 * Holds an error string and a Fields value, which ProductsErrorResponseSerializer reads instead of
 * the generated serializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.ProductsErrorResponseSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductsErrorResponseSerializer::class)
data class ProductsErrorResponse(
    val error: String,
    val fields: Fields,
)
