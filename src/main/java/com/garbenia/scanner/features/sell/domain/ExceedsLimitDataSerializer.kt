/*
 * Converts WarningType.SaleDiscount.ExceedsLimit.Data to and from its only element,
 * max_discount_percentage, whose value goes through BigDecimalSerializer. Decoding opens a
 * structure, fills a local value and a bitmask of the elements read, closes the structure, and
 * passes both to the data class's seen-mask constructor. Encoding opens the same descriptor and
 * lets the companion's write$Self emit the field. Both directions refer to the element as index 0,
 * so the descriptor, childSerializers and write$Self must keep the same order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer

object ExceedsLimitDataSerializer : GeneratedSerializer<WarningType.SaleDiscount.ExceedsLimit.Data> {
    /**
     * Has one element at index 0, and its name is the key a format reads and writes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.WarningType.SaleDiscount.ExceedsLimit.Data",
            this,
            1,
        ).apply {
            // false marks the element as required, so input without this key leaves bit 0 of seen0
            // clear.
            addElement("max_discount_percentage", false)
        }

    /**
     * Each array position matches an element index, so BigDecimalSerializer serves index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer)

    override fun deserialize(decoder: Decoder): WarningType.SaleDiscount.ExceedsLimit.Data {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        // Stays null if the key never appears.
        var maxDiscountPercentage: BigDecimal? = null
        // Bit 0 (0x1) is set once max_discount_percentage has been read.
        var seen0 = 0
        // Sequential decoders deliver every element in declaration order.
        if (decoder.decodeSequentially()) {
            maxDiscountPercentage =
                decoder.decodeSerializableElement(
                    descriptor,
                    0,
                    BigDecimalSerializer,
                    null,
                )
            // In sequential mode nothing can be absent, so the mask is set outright.
            seen0 = 0x1
        } else {
            var finishedIndex: Boolean
            // The first index is read before the loop, so an empty object ends here with seen0
            // still 0.
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                finishedIndex = true
            } else {
                when (index) {
                    0 -> {
                        // If the key repeats, it is decoded again with the earlier value passed
                        // in, and the result overwrites the local.
                        maxDiscountPercentage =
                            decoder.decodeSerializableElement(
                                descriptor,
                                0,
                                BigDecimalSerializer,
                                maxDiscountPercentage,
                            )
                        seen0 = seen0 or 0x1
                        finishedIndex = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Runs until the decoder reports DECODE_DONE, and any index other than 0 throws
            // UnknownFieldException.
            while (finishedIndex.not()) {
                val index = decoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    finishedIndex = true
                } else {
                    when (index) {
                        0 -> {
                            maxDiscountPercentage =
                                decoder.decodeSerializableElement(
                                    descriptor,
                                    0,
                                    BigDecimalSerializer,
                                    maxDiscountPercentage,
                                )
                            seen0 = seen0 or 0x1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Called after the last element so the decoder can finish the structure before the object
        // is built.
        decoder.endStructure(descriptor)
        // The plugin constructor reports any field missing from seen0.
        return WarningType.SaleDiscount.ExceedsLimit.Data(seen0, maxDiscountPercentage, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: WarningType.SaleDiscount.ExceedsLimit.Data,
    ) {
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        // write$Self emits the field, and this method only brackets that call with beginStructure
        // and endStructure on the shared descriptor.
        WarningType.SaleDiscount.ExceedsLimit.Data.`write$Self`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
