/*
 * Handles WarningType.SaleDiscount.ExceedSaleTotal, whose only element, data, is nested and
 * decoded by SaleDiscountExceedSaleTotalDataSerializer, so reading one value opens an outer
 * structure and then an inner one. Unlike the Data serializers, its descriptor uses the serial
 * name discount_amount_greater_than_sale_total instead of a qualified class name, and it carries
 * the class annotation built by CodeClassDiscriminator. deserialize collects data and a one-bit
 * mask for the constructor, and serialize defers to write$Self.
 */
package com.garbenia.scanner.features.sell.domain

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

@OptIn(InternalSerializationApi::class)
object SaleDiscountExceedSaleTotalSerializer : GeneratedSerializer<WarningType.SaleDiscount.ExceedSaleTotal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("discount_amount_greater_than_sale_total", this, 1).also { serialDescriptor ->
            serialDescriptor.addElement("data", isOptional = false)
            // The annotation is pushed in the same also block that adds the element, so the
            // descriptor already carries it when it is assigned and first read.
            serialDescriptor.pushClassAnnotation(CodeClassDiscriminator())
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SaleDiscountExceedSaleTotalDataSerializer,
    )

    override fun deserialize(decoder: Decoder): WarningType.SaleDiscount.ExceedSaleTotal =
        decoder.decodeStructure(descriptor) {
            // Bit 0 is set once the element has been read
            var seenMask = 0
            var data: WarningType.SaleDiscount.ExceedSaleTotal.Data? = null
            if (decodeSequentially()) {
                // The nested Data serializer reads the whole inner structure here, so an unknown
                // index inside it is rejected by that serializer's own loop, not by this one.
                data = decodeSerializableElement(descriptor, 0, SaleDiscountExceedSaleTotalDataSerializer, null)
                seenMask = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            data = decodeSerializableElement(
                                descriptor,
                                index,
                                SaleDiscountExceedSaleTotalDataSerializer,
                                data,
                            )
                            seenMask = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // If data never arrived, null and mask 0 go to the constructor; the last null fills
            // its final parameter.
            WarningType.SaleDiscount.ExceedSaleTotal(seenMask, data, null)
        }

    override fun serialize(encoder: Encoder, value: WarningType.SaleDiscount.ExceedSaleTotal): Unit =
        encoder.encodeStructure(descriptor) {
            WarningType.SaleDiscount.ExceedSaleTotal.`write$Self`(value, this, descriptor)
        }
}

/** The JSON class discriminator ("code") the warning serializers put on their descriptors. */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal fun CodeClassDiscriminator(): Annotation = kotlinx.serialization.json.JsonClassDiscriminator("code")
