package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.CustomField
import com.garbenia.scanner.features.sell.domain.LineItem
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.serial.DecimalSerializer

/** Persisted form of a [LineItem]. */
@Serializable
data class LineItemDto(
    val id: String,
    val productId: String,
    val name: String,
    val variantName: String?,
    @Serializable(DecimalSerializer::class) val quantity: BigDecimal,
    val note: String,
    @Serializable(DecimalSerializer::class) val originalPrice: BigDecimal,
    @Serializable(DecimalSerializer::class) val overridePrice: BigDecimal?,
    @Serializable(DecimalSerializer::class) val discount: BigDecimal?,
    val salespersonId: String?,
    val customFields: List<CustomField>,
    // Persisted by enum name.
    val fulfilmentType: LineItem.FulfilmentType?,
    val isTaxRemoved: Boolean,
    val isInventoryTracked: Boolean,
)
