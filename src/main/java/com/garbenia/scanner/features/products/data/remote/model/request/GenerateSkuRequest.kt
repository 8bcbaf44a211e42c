package com.garbenia.scanner.features.products.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Both lists are serialized as given, in order, and may be empty.
 */
@Serializable
data class GenerateSkuRequest(
    val productNames: List<String>,
    val usedSkus: List<String>,
)
