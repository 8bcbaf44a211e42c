/*
 * Reads and writes the ExceedsLimit warning as a structure with one required element at index 0.
 * The value of that element goes through ExceedsLimitDataSerializer in both directions. The
 * descriptor is built once, when the object is initialised. It names the structure by the
 * warning's code and carries CodeClassDiscriminator as a class annotation. childSerializers lists
 * the same data serializer in element order. Decoding loops over element indices, marks index 0 in
 * a bit mask, and checks that mask before it builds the warning.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import sale.serial.UnknownFieldException
import sale.serial.checkSeenFields

/**
 * Serializer for WarningType.SaleDiscount.ExceedsLimit (ExceedsLimitSerializers hands it out): one required "data"
 * element, under the warning's code as its serial name, as its siblings' serializers write them.
 */
object ExceedsLimitSerializer : GeneratedSerializer<WarningType.SaleDiscount.ExceedsLimit> {
    /**
     * The element count of 1 matches the single addElement call and index 0, which deserialize and
     * serialize both use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("discount_amount_exceeds_roles_maximum", this, 1).also { serialDescriptor ->
            serialDescriptor.addElement("data", isOptional = false)
            serialDescriptor.pushClassAnnotation(CodeClassDiscriminator())
        }

    /**
     * The order of this array follows the element indices, so slot 0 is the "data" serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ExceedsLimitDataSerializer)

    override fun deserialize(decoder: Decoder): WarningType.SaleDiscount.ExceedsLimit =
        decoder.decodeStructure(descriptor) {
            var seenMask = 0
            var data: WarningType.SaleDiscount.ExceedsLimit.Data? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passing the earlier data as the previous value lets a repeated "data"
                        // element decode over it.
                        data = decodeSerializableElement(descriptor, 0, ExceedsLimitDataSerializer, data)
                        // Bit 0 marks element 0 as seen; with one element, the full mask is simply
                        // 1.
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Compares the seen mask with the required mask 1 before the data is used below.
            checkSeenFields(seenMask, 1, descriptor)
            WarningType.SaleDiscount.ExceedsLimit(data!!)
        }

    override fun serialize(encoder: Encoder, value: WarningType.SaleDiscount.ExceedsLimit): Unit =
        encoder.encodeStructure(descriptor) { encodeSerializableElement(descriptor, 0, ExceedsLimitDataSerializer, value.data) }
}
