/*
 * Converts PaymentIntentClientSecretRequest.Metadata to and from a structured encoding of five
 * string elements. Writing opens a structure and hands the fields to the class's own `write$Self`.
 * Reading stores each element in a local and records which ones were present in a bitmask. The
 * descriptor, childSerializers and the index branches in deserialize share one element order, so
 * index i means the same field everywhere and maps to bit 1 shl i.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentIntentClientSecretRequestMetadataSerializer : GeneratedSerializer<PaymentIntentClientSecretRequest.Metadata> {
    /**
     * Each element is added with the optional flag false. The order of these calls fixes the
     * indices 0 to 4.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest.Metadata", this, 5).also {
            it.addElement("product_version", false)
            it.addElement("terminal_serial_number", false)
            it.addElement("order_id", false)
            it.addElement("terminal_label", false)
            it.addElement("register_name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * beginStructure and endStructure bracket the write so the format sees one complete object.
     */
    override fun serialize(encoder: Encoder, value: PaymentIntentClientSecretRequest.Metadata) {
        val enc = encoder.beginStructure(descriptor)
        PaymentIntentClientSecretRequest.Metadata.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentIntentClientSecretRequest.Metadata {

        val dec = decoder.beginStructure(descriptor)

        // Bitmask of the elements that were present in the input
        var seen = 0
        // These stay null until read. Only the seen mask tells which ones were actually read.
        var productVersion: String? = null
        var terminalSerialNumber: String? = null
        var orderId: String? = null
        var terminalLabel: String? = null
        var registerName: String? = null

        // In sequential mode the format supplies every element in descriptor order without
        // indices. All five are read directly, and the mask is set to 31, binary 11111.
        if (dec.decodeSequentially()) {
            productVersion = dec.decodeStringElement(descriptor, 0)
            terminalSerialNumber = dec.decodeStringElement(descriptor, 1)
            orderId = dec.decodeStringElement(descriptor, 2)
            terminalLabel = dec.decodeStringElement(descriptor, 3)
            registerName = dec.decodeStringElement(descriptor, 4)
            seen = 31
        } else {
            // Otherwise keys come in any order until DECODE_DONE. With only product_version and
            // order_id present, seen becomes 1 or 4 = 5.
            while (true) {
                val idx = dec.decodeElementIndex(descriptor)
                if (idx == CompositeDecoder.DECODE_DONE) break
                // Any index outside 0 to 4 throws UnknownFieldException.
                when (idx) {
                    0 -> {
                        productVersion = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        terminalSerialNumber = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        orderId = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        terminalLabel = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        registerName = dec.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        dec.endStructure(descriptor)

        // The mask goes first, so the constructor receives both the values and which of them were
        // present. Strings that were absent arrive as null.
        return PaymentIntentClientSecretRequest.Metadata(
            seen, productVersion, terminalSerialNumber, orderId, terminalLabel, registerName, null,
        )
    }
}
