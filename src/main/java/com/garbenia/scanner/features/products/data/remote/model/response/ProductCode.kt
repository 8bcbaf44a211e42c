package com.garbenia.scanner.features.products.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * existingProductId has no default, so a code without it fails decoding.
 */
@Serializable
data class ProductCode(
    val code: String,
    val existingProductId: String
)
