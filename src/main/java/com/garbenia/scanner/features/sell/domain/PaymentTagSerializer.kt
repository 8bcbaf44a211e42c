/*
 * Converts PaymentTag to and from a two-element structure, key then value, where both are nullable
 * strings. The descriptor gives key index 0 and value index 1, childSerializers returns a nullable
 * String serializer for each index, and deserialize reads by those same indices. The decoded
 * values and a mask of the indices seen go to the PaymentTag constructor, and serialize passes the
 * value to PaymentTag's write$Self inside an encodeStructure block.
 */
package com.garbenia.scanner.features.sell.domain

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

@OptIn(InternalSerializationApi::class)
object PaymentTagSerializer : GeneratedSerializer<PaymentTag> {
    /**
     * Both elements are non-optional in the descriptor even though their values may be null, so
     * after decoding, a present element holding null and an absent one differ only in their mask
     * bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.PaymentTag",
            this,
            2,
        ).also { serialDescriptor ->
            serialDescriptor.addElement("key", isOptional = false)
            serialDescriptor.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PaymentTag = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read
        var seenMask = 0
        var key: String? = null
        var value: String? = null
        if (decodeSequentially()) {
            key = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            value = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            // Sequential mode reads both elements once, so the mask is 3, meaning bits 0 and 1.
            seenMask = 3
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current key is passed as the previous value, so a second key element
                        // sees the first one's result, and bit 0 is ORed in each time.
                        key = decodeNullableSerializableElement(descriptor, index, String.serializer(), key)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        value = decodeNullableSerializableElement(descriptor, index, String.serializer(), value)
                        seenMask = seenMask or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        PaymentTag(
            seenMask,
            key,
            value,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentTag): Unit =
        encoder.encodeStructure(descriptor) {
            PaymentTag.`write$Self`(value, this, descriptor)
        }
}
