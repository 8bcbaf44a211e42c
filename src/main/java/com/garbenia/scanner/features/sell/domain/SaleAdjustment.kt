package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * A sale-level adjustment as kept with the stored sale (elements as in SaleAdjustmentSerializer).
 * No code of the app makes one, so the kinds hold no constants yet.
 */
@Serializable
data class SaleAdjustment(
    val type: Type,
    val name: String?,
    val sourceId: String,
    val targetMethod: TargetMethod?,
    val targetType: TargetType,
    @Serializable(with = DecimalSerializer::class) val value: BigDecimal,
    val valueType: ValueType,
    val targets: List<String>,
) {
    @Serializable enum class Type
    @Serializable enum class TargetMethod
    @Serializable enum class TargetType
    @Serializable enum class ValueType
}
