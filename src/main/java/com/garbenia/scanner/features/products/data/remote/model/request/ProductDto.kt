package com.garbenia.scanner.features.products.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Plain class, not data class, so instances compare by identity; a null hasInventory, isComposite
 * or productCodes fails decoding.
 */
@Serializable
class ProductDto(
    val id: String?,
    val variantParentId: String?,
    val name: String?,
    val variantName: String?,
    val sku: String?,
    val imageUrl: String?,
    val hasInventory: Boolean,
    val isComposite: Boolean,
    val deletedAt: String?,
    val productCodes: List<ProductCodeDto>
)
