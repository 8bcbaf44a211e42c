/*
 * Reads and writes a sale promotion item as six named elements: id and label strings, a nullable
 * description and amount, an errorMessage held as a nullable Int, and a removable flag.
 * Deserialize gathers the values into locals plus a mask of indices seen, and passes both to the
 * SalePromotionItem constructor. Serialize hands the work to write$Self.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object SalePromotionItemSerializer : GeneratedSerializer<SalePromotionItem> {
    /**
     * All six elements are required, though elements 2 to 4 may carry null. Their order defines
     * indices 0 to 5, which are shared by the mask bits and childSerializers.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SalePromotionItem", SalePromotionItemSerializer, 6).apply {
            addElement("id", false)
            addElement("label", false)
            addElement("description", false)
            addElement("amount", false)
            addElement("errorMessage", false)
            addElement("removable", false)
        }

    /**
     * Slots 2, 3 and 4 are wrapped with nullable, so they accept an explicit null. Slots 0, 1 and
     * 5 do not.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        BigDecimalSerializer.nullable,
        Int.serializer().nullable,
        Boolean.serializer(),
    )

    public override fun deserialize(decoder: Decoder): SalePromotionItem = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read.
        var seenMask = 0
        var id: String? = null
        var label: String? = null
        var description: String? = null
        var amount: BigDecimal? = null
        var errorMessage: Int? = null
        // removable is a plain Boolean starting at false. On the keyed path, an input without it
        // still yields false here, with bit 0x20 left clear.
        var removable = false
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            label = decodeStringElement(descriptor, 1)
            description = decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
            amount = decodeNullableSerializableElement(descriptor, 3, BigDecimalSerializer, amount)
            errorMessage = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), errorMessage)
            removable = decodeBooleanElement(descriptor, 5)
            // 63 is 2^6 − 1, marking all six elements as seen after reading them in index order.
            seenMask = 63
        } else {
            // On the keyed path, elements come in any order until DECODE_DONE. For example, id,
            // label and removable alone give mask 1 | 2 | 0x20 = 35, and the three nullable locals
            // stay null.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        label = decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        description = decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        amount = decodeNullableSerializableElement(descriptor, 3, BigDecimalSerializer, amount)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        errorMessage = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), errorMessage)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        // This element is read with the primitive decodeBooleanElement, unlike the
                        // nullable elements, which go through serializers.
                        removable = decodeBooleanElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Arguments follow descriptor order, with the mask first and a trailing null last.
        SalePromotionItem(seenMask, id, label, description, amount, errorMessage, removable, null)
    }

    public override fun serialize(encoder: Encoder, `value`: SalePromotionItem): Unit = encoder.encodeStructure(descriptor) {
        SalePromotionItem.`write$Self`(`value`, this, descriptor)
    }
}
