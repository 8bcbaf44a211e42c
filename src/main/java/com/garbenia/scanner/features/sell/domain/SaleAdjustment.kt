/*
 * Holds one sale-level adjustment and writes it field by field into an encoder whose descriptor
 * has eight elements. The indices run 0 to 7 in constructor order. The nullable name and
 * targetMethod go through the nullable element calls, and every other field goes through the
 * non-null calls.
 */
package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import serializers.BigDecimalSerializer

/**
 * A sale-level adjustment as kept with the stored sale (elements as in SaleAdjustmentSerializer).
 * No code of the app makes one, so the kinds hold no constants yet.
 */
@Serializable(with = SaleAdjustmentSerializer::class)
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

    companion object {
        /** Writes the fields of [self] in element order. */
        fun writeSelf(self: SaleAdjustment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // These indices must match the descriptor passed as serialDesc, and any reader must
            // use the same numbering.
            output.encodeSerializableElement(serialDesc, 0, Type.serializer(), self.type)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.name)
            // sourceId is non-null, so it is written as a plain string element.
            output.encodeStringElement(serialDesc, 2, self.sourceId)
            output.encodeNullableSerializableElement(serialDesc, 3, TargetMethod.serializer(), self.targetMethod)
            output.encodeSerializableElement(serialDesc, 4, TargetType.serializer(), self.targetType)
            output.encodeSerializableElement(serialDesc, 5, BigDecimalSerializer, self.value)
            output.encodeSerializableElement(serialDesc, 6, ValueType.serializer(), self.valueType)
            // An empty targets list is still written, as an empty list.
            output.encodeSerializableElement(serialDesc, 7, ListSerializer(String.serializer()), self.targets)
        }
    }
}
