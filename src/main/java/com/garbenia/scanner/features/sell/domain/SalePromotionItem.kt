package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import serializers.BigDecimalSerializer

/**
 * BigDecimal needs an explicit serializer here; amount and description may be null.
 */
@Serializable
data class SalePromotionItem(
    val id: String,
    val label: String,
    val description: String?,
    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal?,
    val errorMessage: Int?,
    val removable: Boolean
)
