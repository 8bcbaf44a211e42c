/*
 * Models a products reply as a list of product DTOs paired with a version; its class-level custom
 * serializer replaces the generated one.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.ProductsResponseSerializer
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.VendVersionSerializer
import com.garbenia.scanner.features.products.data.remote.model.request.ProductDto
import kotlinx.serialization.Serializable

@Serializable(with = ProductsResponseSerializer::class)
data class ProductsResponse(
    val data: List<ProductDto>,
    @Serializable(with = VendVersionSerializer::class)
    val version: VendVersion,
)
