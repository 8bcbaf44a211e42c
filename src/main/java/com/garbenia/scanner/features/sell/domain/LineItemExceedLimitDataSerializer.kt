/*
 * Converts WarningType.LineItem.ExceedLimit.Data to and from a one-element structure whose single
 * element, minimum_allowable_value, is a BigDecimal handled by BigDecimalSerializer. The
 * descriptor names that element, childSerializers lists its serializer at the same index 0, and
 * deserialize and serialize both open a structure over that descriptor. Decoding collects the
 * value and a bit mask of what was read, then hands both to the Data constructor, while encoding
 * leaves the element writes to Data's write$Self.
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
object LineItemExceedLimitDataSerializer :
    GeneratedSerializer<WarningType.LineItem.ExceedLimit.Data> {
    /**
     * Element 0 has a snake_case name, so any format that keys on descriptor names reads and
     * writes minimum_allowable_value, not the camelCase form used for the local variable below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.sell.domain.WarningType.LineItem.ExceedLimit.Data",
            this,
            1,
        ).also { serialDescriptor ->
            serialDescriptor.addElement("minimum_allowable_value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BigDecimalSerializer,
        )

    override fun deserialize(decoder: Decoder): WarningType.LineItem.ExceedLimit.Data =
        decoder.decodeStructure(descriptor) {
            // Bit 0 is set once the element has been read
            var seenMask = 0
            var minimumAllowableValue: BigDecimal? = null
            // Sequential decoding reads element 0 exactly once with no earlier value, so the mask
            // is simply 1; otherwise the loop keeps asking the decoder for indices until
            // DECODE_DONE.
            if (decodeSequentially()) {
                minimumAllowableValue = decodeSerializableElement(descriptor, 0, BigDecimalSerializer, null)
                seenMask = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            minimumAllowableValue = decodeSerializableElement(
                                descriptor,
                                index,
                                BigDecimalSerializer,
                                minimumAllowableValue,
                            )
                            seenMask = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // If the element never arrived, the value stays null and the mask stays 0, and both go
            // to the constructor as they are; the trailing null fills the constructor's last
            // parameter.
            WarningType.LineItem.ExceedLimit.Data(seenMask, minimumAllowableValue, null)
        }

    override fun serialize(encoder: Encoder, value: WarningType.LineItem.ExceedLimit.Data): Unit =
        encoder.encodeStructure(descriptor) {
            WarningType.LineItem.ExceedLimit.Data.`write$Self`(value, this, descriptor)
        }
}
