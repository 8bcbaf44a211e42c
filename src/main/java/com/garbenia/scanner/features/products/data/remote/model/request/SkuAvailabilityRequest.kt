/*
 * Wraps a single non-null SKU string in a serializable object.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class SkuAvailabilityRequest(
    val sku: String
)
