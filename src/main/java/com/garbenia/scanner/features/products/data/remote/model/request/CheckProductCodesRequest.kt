/*
 * Request model that pairs a list of product code strings with a product id that may be null.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.CheckProductCodesRequestSerializer
import kotlinx.serialization.Serializable

/**
 * The named custom serializer sets the encoded form, not a generated one.
 */
@Serializable(with = CheckProductCodesRequestSerializer::class)
data class CheckProductCodesRequest(
    val productCodes: List<String>,
    val productId: String?
)
