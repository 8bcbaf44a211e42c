/*
 * Pairs product names with SKUs already in use as one value, written by
 * GenerateSkuRequestSerializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.GenerateSkuRequestSerializer
import kotlinx.serialization.Serializable

@Serializable(with = GenerateSkuRequestSerializer::class)
data class GenerateSkuRequest(
    val productNames: List<String>,
    val usedSkus: List<String>,
)
