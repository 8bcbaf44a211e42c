/*
 * Pairs a product code with an existing product id, and ProductCodeSerializer maps it from JSON
 * instead of the generated serializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.ProductCodeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductCodeSerializer::class)
data class ProductCode(
    val code: String,
    val existingProductId: String
)
