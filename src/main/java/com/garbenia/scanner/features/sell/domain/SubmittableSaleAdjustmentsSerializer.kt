/*
 * Converts SubmittableSale.Adjustments to and from a kotlinx.serialization structure of seven
 * required elements: six strings and one BigDecimal value read through BigDecimalSerializer. The
 * serial names are snake_case, such as target_type and source_id, while the locals use camelCase,
 * so the encoded keys come from the descriptor and not from the Kotlin names. Descriptor indexes 0
 * to 6, the childSerializers array, the when branches and the constructor argument order all line
 * up, and reordering one means changing all of them. Encoding hands the element writing to
 * SubmittableSale.Adjustments.`write$Self` inside beginStructure and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import java.math.BigDecimal

object SubmittableSaleAdjustmentsSerializer : GeneratedSerializer<SubmittableSale.Adjustments> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SubmittableSale.Adjustments", this, 7).apply {
            addElement("target_type", false)
            addElement("value_type", false)
            addElement("target_method", false)
            addElement("source_id", false)
            addElement("value", false)
            addElement("type", false)
            addElement("name", false)
        }

    /**
     * Only index 4 uses BigDecimalSerializer, and the other six are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            BigDecimalSerializer,
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SubmittableSale.Adjustments {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var targetType: String? = null
        var valueType: String? = null
        var targetMethod: String? = null
        var sourceId: String? = null
        var value: BigDecimal? = null
        var type: String? = null
        var name: String? = null
        // One bit per element read; the deserialization constructor checks it for missing fields
        var seenMask = 0
        // In sequential mode all seven elements arrive in order, which gives mask 127, the low
        // seven bits set.
        if (compositeDecoder.decodeSequentially()) {
            targetType = compositeDecoder.decodeStringElement(descriptor, 0)
            valueType = compositeDecoder.decodeStringElement(descriptor, 1)
            targetMethod = compositeDecoder.decodeStringElement(descriptor, 2)
            sourceId = compositeDecoder.decodeStringElement(descriptor, 3)
            value = compositeDecoder.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, null)
            type = compositeDecoder.decodeStringElement(descriptor, 5)
            name = compositeDecoder.decodeStringElement(descriptor, 6)
            seenMask = 127
        } else {
            // isDecoding becomes false on -1, the index the decoder returns when no elements
            // remain.
            var isDecoding = true
            while (isDecoding) {
                // Any index outside -1 to 6 throws UnknownFieldException. An input holding only
                // target_type, value and name gives mask 1 or 0x10 or 0x40 = 0x51, which is 81.
                val currentField = compositeDecoder.decodeElementIndex(descriptor)
                when (currentField) {
                    -1 -> isDecoding = false
                    0 -> {
                        targetType = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        valueType = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        targetMethod = compositeDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        sourceId = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        // Only this BigDecimal element passes its earlier value to its serializer,
                        // while a repeated string key just replaces the earlier string.
                        value = compositeDecoder.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, value)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 6)
                        seenMask = seenMask or 0x40
                    }
                    else -> throw UnknownFieldException(currentField)
                }
            }
        }
        // endStructure comes before the constructor, so if closing the structure throws, no
        // Adjustments object is built.
        compositeDecoder.endStructure(descriptor)
        return SubmittableSale.Adjustments(
            seenMask,
            targetType,
            valueType,
            targetMethod,
            sourceId,
            value,
            type,
            name,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SubmittableSale.Adjustments) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        SubmittableSale.Adjustments.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
