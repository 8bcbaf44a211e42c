/*
 * Reads and writes Sale.SaleLevelDiscount.FixedAmount as a structure with one required element,
 * amount, encoded through BigDecimalSerializer. deserialize accepts both sequential decoders and
 * decoders that report element indices one at a time, and records each read in the seen0 bitmask.
 * The value and the mask then go to FixedAmount's seen-mask constructor. serialize only opens and
 * closes the structure and leaves the field writing to the companion's write$Self, so both paths
 * rely on amount being index 0 in the descriptor.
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

object FixedAmountSerializer : GeneratedSerializer<Sale.SaleLevelDiscount.FixedAmount> {
    /**
     * Its serial name is the full class path, and it lists one element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.Sale.SaleLevelDiscount.FixedAmount",
            this,
            1,
        ).apply {
            // Not optional: input without amount ends with seen0 equal to 0.
            addElement("amount", false)
        }

    /**
     * Index 0 of this array must match the amount element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BigDecimalSerializer)

    override fun deserialize(decoder: Decoder): Sale.SaleLevelDiscount.FixedAmount {
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        // Remains null until index 0 is decoded.
        var amount: BigDecimal? = null
        // Bit 0 records that amount was read, so an empty input gives 0 and a complete one gives
        // 0x1.
        var seen0 = 0
        // Sequential decoders deliver every element in declaration order.
        if (decoder.decodeSequentially()) {
            amount =
                decoder.decodeSerializableElement(
                    descriptor,
                    0,
                    BigDecimalSerializer,
                    null,
                )
            // A sequential decoder always yields the single element, so the mask is simply 0x1.
            seen0 = 0x1
        } else {
            var finishedIndex: Boolean
            // A separate first read lets an empty object reach DECODE_DONE without entering the
            // loop.
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                finishedIndex = true
            } else {
                when (index) {
                    0 -> {
                        // The current value is passed as the previous one, and a repeated amount
                        // key replaces the local.
                        amount =
                            decoder.decodeSerializableElement(
                                descriptor,
                                0,
                                BigDecimalSerializer,
                                amount,
                            )
                        seen0 = seen0 or 0x1
                        // At least one element was read, so the loop below continues looking for
                        // more or for DECODE_DONE.
                        finishedIndex = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Stops on DECODE_DONE, and any index other than 0 throws UnknownFieldException.
            while (finishedIndex.not()) {
                val index = decoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    finishedIndex = true
                } else {
                    when (index) {
                        0 -> {
                            amount =
                                decoder.decodeSerializableElement(
                                    descriptor,
                                    0,
                                    BigDecimalSerializer,
                                    amount,
                                )
                            seen0 = seen0 or 0x1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Closes the structure before the result is built, and it must pair with the
        // beginStructure call.
        decoder.endStructure(descriptor)
        // The plugin constructor reports any field missing from seen0.
        return Sale.SaleLevelDiscount.FixedAmount(seen0, amount, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: Sale.SaleLevelDiscount.FixedAmount,
    ) {
        // The same descriptor is used for both directions, so written output carries the element
        // names that deserialize expects.
        @Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
        Sale.SaleLevelDiscount.FixedAmount.`write$Self`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
