/*
 * Holds unavailable product codes; a custom serializer handles its encoding.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.DataSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DataSerializer::class)
data class Data(
    val unavailableCodes: List<ProductCode>
)
