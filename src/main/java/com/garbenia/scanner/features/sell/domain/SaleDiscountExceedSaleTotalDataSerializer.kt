/*
 * Handles WarningType.SaleDiscount.ExceedSaleTotal.Data as a one-element structure holding
 * max_discount_amount, a BigDecimal read and written through BigDecimalSerializer. The descriptor,
 * childSerializers and deserialize agree that this element is index 0. Decoding records whether
 * the element was read in a one-bit mask and passes mask and value to the Data constructor, while
 * encoding is delegated to Data's write$Self. SaleDiscountExceedSaleTotalSerializer uses this
 * object as the serializer of its own data element.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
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
import serializers.BigDecimalSerializer

@OptIn(InternalSerializationApi::class)
object SaleDiscountExceedSaleTotalDataSerializer :
    GeneratedSerializer<WarningType.SaleDiscount.ExceedSaleTotal.Data> {
    /**
     * The serial name is the fully qualified nested name, and the element name is snake_case,
     * which is the key that formats keying on descriptor names will expect.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.WarningType.SaleDiscount.ExceedSaleTotal.Data",
            this,
            1,
        ).also { serialDescriptor ->
            serialDescriptor.addElement("max_discount_amount", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BigDecimalSerializer,
        )

    override fun deserialize(decoder: Decoder): WarningType.SaleDiscount.ExceedSaleTotal.Data =
        decoder.decodeStructure(descriptor) {
            // Bit 0 is set once the element has been read
            var seenMask = 0
            var maxDiscountAmount: BigDecimal? = null
            if (decodeSequentially()) {
                maxDiscountAmount = decodeSerializableElement(descriptor, 0, BigDecimalSerializer, null)
                seenMask = 1
            } else {
                // In non-sequential mode the loop runs until DECODE_DONE; a repeated element 0 is
                // decoded with the previous amount passed in, and the mask is set rather than ORed
                // because only bit 0 exists.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            maxDiscountAmount = decodeSerializableElement(
                                descriptor,
                                index,
                                BigDecimalSerializer,
                                maxDiscountAmount,
                            )
                            seenMask = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // An input with no element leaves maxDiscountAmount null and the mask 0 when the
            // constructor is called.
            WarningType.SaleDiscount.ExceedSaleTotal.Data(seenMask, maxDiscountAmount, null)
        }

    override fun serialize(encoder: Encoder, value: WarningType.SaleDiscount.ExceedSaleTotal.Data): Unit =
        encoder.encodeStructure(descriptor) {
            WarningType.SaleDiscount.ExceedSaleTotal.Data.`write$Self`(value, this, descriptor)
        }
}
