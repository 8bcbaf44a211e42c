/*
 * Encodes and decodes Sale.ReceiptDetail as a structure of two required strings, id at index 0 and
 * email at index 1. deserialize reads them in order when the decoder is sequential, or by reported
 * index otherwise, and marks each read in the seen0 bitmask. The mask goes with the strings to
 * ReceiptDetail's seen-mask constructor. serialize wraps the companion's write$Self in
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReceiptDetailSerializer : GeneratedSerializer<Sale.ReceiptDetail> {
    /**
     * Two elements, whose order fixes the bit and index each field uses.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.Sale.ReceiptDetail",
            this,
            2,
        ).apply {
            addElement("id", false)
            // Like id, email is required.
            addElement("email", false)
        }

    /**
     * The two positions serve id and email in that order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Sale.ReceiptDetail {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var email: String? = null
        // Bit 0 (0x1) marks id and bit 1 (0x2) marks email, so 0x3 means both were read.
        var seen0 = 0
        // Sequential decoders deliver every element in declaration order.
        if (decoder.decodeSequentially()) {
            // Strings are read with decodeStringElement directly, not through childSerializers.
            id = decoder.decodeStringElement(descriptor, 0)
            email = decoder.decodeStringElement(descriptor, 1)
            // 0x3 sets both bits, because a sequential decoder supplies every element.
            seen0 = 0x3
        } else {
            var finishedIndex: Boolean
            // For input holding only email, this returns 1, then DECODE_DONE, so seen0 ends as 0x2
            // with id null.
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                finishedIndex = true
            } else {
                when (index) {
                    0 -> {
                        id = decoder.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x1
                        // The first element was real, so the loop runs to look for the next one.
                        finishedIndex = false
                    }

                    1 -> {
                        email = decoder.decodeStringElement(descriptor, 1)
                        seen0 = seen0 or 0x2
                        finishedIndex = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Keys may arrive in either order, and each index ORs in its own bit until
            // DECODE_DONE.
            while (finishedIndex.not()) {
                val index = decoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    finishedIndex = true
                } else {
                    when (index) {
                        0 -> {
                            id = decoder.decodeStringElement(descriptor, 0)
                            seen0 = seen0 or 0x1
                        }

                        1 -> {
                            email = decoder.decodeStringElement(descriptor, 1)
                            seen0 = seen0 or 0x2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Ends the structure before the seen-mask constructor checks the result.
        decoder.endStructure(descriptor)
        // The plugin constructor reports any field missing from seen0.
        return Sale.ReceiptDetail(seen0, id, email, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: Sale.ReceiptDetail,
    ) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        // write$Self writes id and email in element order.
        Sale.ReceiptDetail.`write$Self`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
