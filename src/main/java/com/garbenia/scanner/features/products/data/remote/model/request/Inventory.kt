/*
 * Holds one outlet's stock figures for a request, as BigDecimal: a required current amount, plus
 * an optional reorder amount and reorder point.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.InventorySerializer
import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Each decimal field names DecimalSerializer, and the class itself uses InventorySerializer; both
 * reorder fields may be null.
 */
@Serializable(with = InventorySerializer::class)
data class Inventory(
    val outletId: String,
    @Serializable(with = DecimalSerializer::class)
    val currentAmount: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    val reorderAmount: BigDecimal?,
    @Serializable(with = DecimalSerializer::class)
    val reorderPoint: BigDecimal?
)
