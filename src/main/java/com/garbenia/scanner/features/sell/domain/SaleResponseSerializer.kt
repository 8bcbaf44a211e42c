/*
 * Reads and writes a sale response that wraps a single element, register_sale, which is decoded
 * with SubmittableSaleSerializer. Deserialize records in a one-bit mask whether that element was
 * read, and passes the mask with the value to the SaleResponse constructor. Writing goes through
 * write$Self.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object SaleResponseSerializer : GeneratedSerializer<SaleResponse> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SaleResponse", SaleResponseSerializer, 1).apply {
            addElement("register_sale", false)
        }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SubmittableSaleSerializer,
    )

    public override fun deserialize(decoder: Decoder): SaleResponse = decoder.decodeStructure(descriptor) {
        // Bit 0 is set once the single element has been read.
        var seenMask = 1
        var registerSale: SubmittableSale? = null
        // Sequential decoding reads the one element and keeps the mask at its starting value of 1.
        if (decodeSequentially()) {
            registerSale = decodeSerializableElement(descriptor, 0, SubmittableSaleSerializer, registerSale)
        } else {
            // The keyed path starts from 0 instead, so an input without register_sale ends with
            // mask 0 and registerSale null. A repeated element simply sets the mask to 1 again.
            seenMask = 0
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        registerSale = decodeSerializableElement(descriptor, 0, SubmittableSaleSerializer, registerSale)
                        seenMask = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask, the possibly null registerSale and a trailing null go to the constructor in
        // that order.
        SaleResponse(seenMask, registerSale, null)
    }

    public override fun serialize(encoder: Encoder, `value`: SaleResponse): Unit = encoder.encodeStructure(descriptor) {
        SaleResponse.`write$Self`(`value`, this, descriptor)
    }
}
