/*
 * Maps PaymentTerminal to and from a structure of two nullable string elements, serialNumber at
 * index 0 and model at index 1. The descriptor, the childSerializers array and the indices handled
 * in deserialize all follow that order, so they must change together. deserialize gathers the two
 * values and a bit mask of the indices read before calling the PaymentTerminal constructor, and
 * serialize hands element writing to PaymentTerminal's write$Self.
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
object PaymentTerminalSerializer : GeneratedSerializer<PaymentTerminal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.PaymentTerminal",
            this,
            2,
        ).also { serialDescriptor ->
            serialDescriptor.addElement("serialNumber", isOptional = false)
            serialDescriptor.addElement("model", isOptional = false)
        }

    /**
     * Each entry is nullable, matching the decodeNullableSerializableElement calls for the same
     * indices in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PaymentTerminal = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read
        var seenMask = 0
        var serialNumber: String? = null
        var model: String? = null
        if (decodeSequentially()) {
            serialNumber = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            model = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            // Reading both elements in sequence gives mask 3; in the loop below, an input carrying
            // only model would give mask 2 with serialNumber left null.
            seenMask = 3
        } else {
            while (true) {
                // Any index other than DECODE_DONE, 0 or 1 cannot be mapped to a property and ends
                // decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        serialNumber = decodeNullableSerializableElement(descriptor, index, String.serializer(), serialNumber)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        model = decodeNullableSerializableElement(descriptor, index, String.serializer(), model)
                        seenMask = seenMask or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The trailing null fills the constructor's last parameter, after the mask and the two
        // values.
        PaymentTerminal(
            seenMask,
            serialNumber,
            model,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentTerminal): Unit =
        encoder.encodeStructure(descriptor) {
            PaymentTerminal.`write$Self`(value, this, descriptor)
        }
}
