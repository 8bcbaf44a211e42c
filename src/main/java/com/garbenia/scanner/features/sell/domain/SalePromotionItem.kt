/*
 * Holds one promotion line of a sale for SalePromotionItemSerializer: decoding hands a bitmask of
 * the keys read to the internal constructor, which checks it before calling the public one, and
 * write$Self encodes the six fields by element index.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import serializers.BigDecimalSerializer

/**
 * The internal constructor checks seen against 63, bits 0 to 5 for the six elements, before the !!
 * on id, so a missing key reaches checkSeenFields first; nullable description, amount and
 * errorMessage still need their keys.
 */
@Serializable(with = SalePromotionItemSerializer::class)
data class SalePromotionItem(
    val id: String,
    val label: String,
    val description: String?,
    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal?,
    val errorMessage: Int?,
    val removable: Boolean
) {
    /** What SalePromotionItemSerializer read: all six keys are required. */
    internal constructor(
        seen: Int, id: String?, label: String?, description: String?, amount: BigDecimal?, errorMessage: Int?, removable: Boolean,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(id.also { checkSeenFields(seen, 63, SalePromotionItemSerializer.descriptor) }!!, label!!, description, amount, errorMessage, removable)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: SalePromotionItem, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.label)
            // Indices 0 to 5 match the bit order of the 63 mask, and the three nullable fields go
            // through encodeNullableSerializableElement with their own serializers.
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.description)
            output.encodeNullableSerializableElement(serialDesc, 3, BigDecimalSerializer, self.amount)
            output.encodeNullableSerializableElement(serialDesc, 4, Int.serializer(), self.errorMessage)
            output.encodeBooleanElement(serialDesc, 5, self.removable)
        }
    }
}
