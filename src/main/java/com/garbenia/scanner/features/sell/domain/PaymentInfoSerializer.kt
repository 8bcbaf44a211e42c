/*
 * Reads and writes PaymentInfo as a ten-element structure: seven non-null elements (five strings,
 * a BigDecimal amount and a currency string) followed by three nullable ones, a PaymentAttribute
 * and two strings. The descriptor fixes each element's name and index, childSerializers lists a
 * serializer for every index in the same order, and deserialize reads by those same indices.
 * Decoding fills one local per element plus a bit mask of the indices seen and passes them all to
 * the PaymentInfo constructor, while serialize leaves element writing to PaymentInfo's write$Self
 * over the same descriptor.
 */
package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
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
object PaymentInfoSerializer : GeneratedSerializer<PaymentInfo> {
    /**
     * All ten elements are marked non-optional, including the nullable ones at indices 7 to 9; the
     * order of these addElement calls defines indices 0 to 9, which childSerializers and
     * deserialize rely on, so inserting or reordering a name means changing both.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.PaymentInfo", this, 10).also { serialDescriptor ->
            serialDescriptor.addElement("id", isOptional = false)
            serialDescriptor.addElement("registerId", isOptional = false)
            serialDescriptor.addElement("registerSequenceId", isOptional = false)
            serialDescriptor.addElement("retailerPaymentTypeId", isOptional = false)
            serialDescriptor.addElement("paymentDate", isOptional = false)
            serialDescriptor.addElement("amount", isOptional = false)
            serialDescriptor.addElement("currency", isOptional = false)
            serialDescriptor.addElement("externalAttributes", isOptional = false)
            serialDescriptor.addElement("source", isOptional = false)
            serialDescriptor.addElement("sourceId", isOptional = false)
        }

    /**
     * Entry n must match element n of the descriptor: index 5 is BigDecimalSerializer for amount,
     * and indices 7 to 9 are wrapped with nullable so a null value can be represented.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        BigDecimalSerializer,
        String.serializer(),
        PaymentAttributeSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): PaymentInfo = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read
        var seenMask = 0
        var id: String? = null
        var registerId: String? = null
        var registerSequenceId: String? = null
        var retailerPaymentTypeId: String? = null
        var paymentDate: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var externalAttributes: PaymentAttribute? = null
        var source: String? = null
        var sourceId: String? = null
        // When the decoder supports sequential reading, each element is read once in index order,
        // so no earlier value is passed and the mask becomes 1023, which is 2 to the 10th minus 1,
        // with all ten bits on.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            registerId = decodeStringElement(descriptor, 1)
            registerSequenceId = decodeStringElement(descriptor, 2)
            retailerPaymentTypeId = decodeStringElement(descriptor, 3)
            paymentDate = decodeStringElement(descriptor, 4)
            amount = decodeSerializableElement(descriptor, 5, BigDecimalSerializer, null)
            currency = decodeStringElement(descriptor, 6)
            // Elements 7 to 9 use the nullable decode call, so they may hold null even though the
            // element itself was read and its bit is set.
            externalAttributes = decodeNullableSerializableElement(descriptor, 7, PaymentAttributeSerializer, null)
            source = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            sourceId = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            seenMask = 1023
        } else {
            // Otherwise indices arrive in whatever order the input gives them; each case stores
            // the value and ORs in bit 1 shl n, so for example id and amount alone give 1 or 32 =
            // 33.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        registerId = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 2
                    }

                    2 -> {
                        registerSequenceId = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 4
                    }

                    3 -> {
                        retailerPaymentTypeId = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 8
                    }

                    4 -> {
                        paymentDate = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 16
                    }

                    5 -> {
                        // The current amount is passed as the previous value, so if index 5
                        // appears twice the decoder receives the earlier result.
                        amount = decodeSerializableElement(
                            descriptor,
                            index,
                            BigDecimalSerializer,
                            amount,
                        )
                        seenMask = seenMask or 32
                    }

                    6 -> {
                        currency = decodeStringElement(descriptor, index)
                        seenMask = seenMask or 64
                    }

                    7 -> {
                        externalAttributes = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            PaymentAttributeSerializer,
                            externalAttributes,
                        )
                        seenMask = seenMask or 128
                    }

                    8 -> {
                        source = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            source,
                        )
                        seenMask = seenMask or 256
                    }

                    9 -> {
                        sourceId = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            sourceId,
                        )
                        seenMask = seenMask or 512
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Elements never seen keep null and a clear bit in seenMask; both go to the constructor
        // unchanged, and the final null fills its last parameter.
        PaymentInfo(
            seenMask,
            id,
            registerId,
            registerSequenceId,
            retailerPaymentTypeId,
            paymentDate,
            amount,
            currency,
            externalAttributes,
            source,
            sourceId,
            null,
        )
    }

    /**
     * encodeStructure opens the structure, runs write$Self with this descriptor and then ends it,
     * so writing uses the same element names and indices that deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: PaymentInfo): Unit =
        encoder.encodeStructure(descriptor) {
            PaymentInfo.`write$Self`(value, this, descriptor)
        }
}
