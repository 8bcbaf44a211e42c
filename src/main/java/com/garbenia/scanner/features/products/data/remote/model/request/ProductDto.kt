/*
 * Carries one product record with its variant link, inventory and composite flags, deletion marker
 * and product codes, encoded through a custom serializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.ProductDtoSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductDtoSerializer::class)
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
