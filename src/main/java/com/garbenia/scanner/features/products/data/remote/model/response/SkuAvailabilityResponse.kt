/*
 * Wraps a single boolean flag as the whole body of an availability reply.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SkuAvailabilityResponse(
    val data: Boolean,
)
