package com.garbenia.scanner.features.products.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Both type and code are required, unlike ProductCodeDto, where every field is nullable.
 */
@Serializable
data class ProductCode(
    val type: String,
    val code: String,
)
