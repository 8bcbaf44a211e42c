/*
 * Envelope whose data field holds unavailable product codes, decoded through a custom serializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.CheckProductCodesResponseSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CheckProductCodesResponseSerializer::class)
data class CheckProductCodesResponse(
    val data: Data
)
