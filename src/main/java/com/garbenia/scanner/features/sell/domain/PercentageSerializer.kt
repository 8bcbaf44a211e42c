/*
 * Converts the percentage form of a sale-level discount to and from a structure with one required
 * element, a BigDecimal written and read through BigDecimalSerializer. Decoding accepts both
 * sequential and index-keyed input. It rejects any index other than 0 and fails if the element
 * never appears.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serialization.BigDecimalSerializer

object PercentageSerializer : GeneratedSerializer<Sale.SaleLevelDiscount.Percentage> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.Sale.SaleLevelDiscount.Percentage", this, 1).let { serialDesc ->
            serialDesc.addElement("percentage", false)
            serialDesc
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer)
    override fun deserialize(decoder: Decoder): Sale.SaleLevelDiscount.Percentage {
        val dec = decoder.beginStructure(descriptor)
        var readingElements = true
        // A plain Boolean is used instead of a bit mask because there is only one element. This
        // flag alone decides whether the MissingFieldException below is thrown.
        var percentageDecoded = false
        var percentageField: BigDecimal? = null
        if (dec.decodeSequentially()) {
            percentageDecoded = true
            percentageField = dec.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, null)
        } else {
            while (readingElements) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> {
                        readingElements = false
                    }
                    0 -> {
                        percentageDecoded = true
                        // A repeated percentage element is read again with the earlier value
                        // passed in, and the later result is kept.
                        percentageField = dec.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, percentageField)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // "percentage" is a required element
        if (!percentageDecoded) throw MissingFieldException("percentage", descriptor.serialName)
        // This point is reached only when percentageDecoded is true, so percentageField was
        // assigned by a BigDecimalSerializer read before the non-null assertion.
        return Sale.SaleLevelDiscount.Percentage(
            percentage = percentageField!!
        )
    }

    override fun serialize(encoder: Encoder, value: Sale.SaleLevelDiscount.Percentage) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Element 0 is written unconditionally, so the encoded output always carries the field
        // that deserialize requires.
        output.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.percentage)
        output.endStructure(desc)
    }
}
