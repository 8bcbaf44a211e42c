/*
 * Holds every field needed to create one product as a single serializable value; the class as a
 * whole is written by CreateProductRequestSerializer, and its four BigDecimal amounts are marked
 * with DecimalSerializer.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.CreateProductRequestSerializer
import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Only classificationType (Standard) and hasInventory (true) have defaults; description and both
 * tax-based prices may be null, while supplyPrice and markup must always be given.
 */
@Serializable(with = CreateProductRequestSerializer::class)
data class CreateProductRequest(
    val name: String,
    val description: String?,
    val classificationType: String = ClassificationType.Standard.value,
    val hasInventory: Boolean = true,
    val sku: String,
    @Serializable(with = DecimalSerializer::class)
    val supplyPrice: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    val priceIncludingTax: BigDecimal?,
    @Serializable(with = DecimalSerializer::class)
    val priceExcludingTax: BigDecimal?,
    @Serializable(with = DecimalSerializer::class)
    val markup: BigDecimal,

    val inventory: List<Inventory>,
    val productCodes: List<ProductCode>,
    val images: List<CreateProductImage>,
)
