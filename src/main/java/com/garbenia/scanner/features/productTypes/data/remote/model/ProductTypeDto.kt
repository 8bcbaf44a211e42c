/*
 * Serializable wire form of a product type, with every field nullable.
 */
package com.garbenia.scanner.features.productTypes.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductTypeDto(
    val id: String?,
    val name: String?,
    val deleted_at: String?
)
