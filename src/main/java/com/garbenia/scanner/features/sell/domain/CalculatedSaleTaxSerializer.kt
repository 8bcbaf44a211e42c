/*
 * Converts CalculatedSale.Tax to and from any kotlinx.serialization format as a structure of four
 * required elements: id and name as strings, rate and tax as BigDecimal through
 * BigDecimalSerializer. The descriptor fixes the element names at indexes 0 to 3, and
 * childSerializers, both branches of deserialize and the constructor call all follow that order.
 * Decoding gathers each element into a nullable local and records it in a bitmask, and encoding
 * hands the element writing to CalculatedSale.Tax.`write$Self` inside beginStructure and
 * endStructure.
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

object CalculatedSaleTaxSerializer : GeneratedSerializer<CalculatedSale.Tax> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.Tax", this, 4).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("rate", false)
            addElement("tax", false)
        }

    /**
     * The order matches the descriptor indexes, with rate at 2 and tax at 3 both using
     * BigDecimalSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            BigDecimalSerializer,
            BigDecimalSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CalculatedSale.Tax {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var rate: BigDecimal? = null
        var tax: BigDecimal? = null
        // One bit per element read; the deserialization constructor checks it for missing fields
        var seenMask = 0
        // When the format promises every element in descriptor order, each index is read once and
        // the mask is set in one step to 15, which is 1+2+4+8.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            rate = compositeDecoder.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, null)
            tax = compositeDecoder.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, null)
            seenMask = 15
        } else {
            var decodeDone = false
            while (!decodeDone) {
                // Elements may come in any order or be missing here: -1 ends the loop, an index
                // outside 0 to 3 throws UnknownFieldException, and input holding only id and rate
                // yields mask 1 or 4 = 5.
                val currentField = compositeDecoder.decodeElementIndex(descriptor)
                when (currentField) {
                    -1 -> decodeDone = true
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        // On a repeated key the value already read is passed as the previous
                        // value, while string elements are simply overwritten.
                        rate = compositeDecoder.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, rate)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        tax = compositeDecoder.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, tax)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(currentField)
                }
            }
        }
        // The structure is closed before the object is built, so a failure while closing means no
        // Tax is returned.
        compositeDecoder.endStructure(descriptor)
        return CalculatedSale.Tax(seenMask, id, name, rate, tax, null)
    }

    override fun serialize(encoder: Encoder, value: CalculatedSale.Tax) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        CalculatedSale.Tax.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
