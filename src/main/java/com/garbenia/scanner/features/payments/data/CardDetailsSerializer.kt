/*
 * Converts CapturePaymentResponse.CardDetails to and from a structured format with four elements:
 * entry_method, auth_code, auth_result and card. Decoding takes one of two paths, chosen by the
 * decoder. Both paths end by calling the CardDetails constructor that takes a bitmask of the
 * elements seen, the four values and a trailing null. Nested card data is handled by
 * CardSerializer. Encoding opens the structure, hands the element writes to a function on
 * CardDetails, then closes the structure.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CardDetailsSerializer : GeneratedSerializer<CapturePaymentResponse.CardDetails> {
    /**
     * The order of elements here fixes each one's index, and deserialize uses that index both to
     * choose a field and to choose its mask bit: entry_method is index 0 and bit 1, auth_code is 1
     * and bit 2, auth_result is 2 and bit 4, and card is 3 and bit 8.
     */
    private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.payments.data.CapturePaymentResponse.CardDetails",
        this, 4
    ).apply {
        addElement("entry_method", false)
        addElement("auth_code", false)
        addElement("auth_result", false)
        addElement("card", false)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * The serializers are returned in the descriptor's index order; the three string elements are
     * nullable, while card uses CardSerializer as is.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer().nullable
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, CardSerializer)
    }

    override fun deserialize(decoder: Decoder): CapturePaymentResponse.CardDetails {
        val descriptor = serialDescriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the four elements are read in index order with no index lookup, so no
        // mask is built and the constant 15 (1+2+4+8) marks all four as seen.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            val entryMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            val authCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            val authResult = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            // Unlike the three strings, card is decoded through a non-nullable element call.
            val card = compositeDecoder.decodeSerializableElement(descriptor, 3, CardSerializer, null)
            compositeDecoder.endStructure(descriptor)
            return CapturePaymentResponse.CardDetails(15, entryMethod, authCode, authResult, card, null)
        } else {
            // Otherwise the decoder hands back indices in whatever order the input holds them,
            // until DECODE_DONE; every field starts as null, so a key that never arrives stays
            // null and its bit stays clear.
            var decoding = true
            var entryMethod: String? = null
            var authCode: String? = null
            var authResult: String? = null
            var card: CapturePaymentResponse.Card? = null
            // one bit per element that was read
            var seenMask = 0
            while (decoding) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The current value is passed in as the previous one, so a repeated key is
                        // decoded again with the earlier value available, and or-ing its bit a
                        // second time leaves the mask unchanged.
                        entryMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), entryMethod)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        authCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), authCode)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        authResult = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), authResult)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        card = compositeDecoder.decodeSerializableElement(descriptor, 3, CardSerializer, card)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // For example, input holding only auth_code and card ends with seenMask = 2 or 8 = 10,
            // and CardDetails receives null for entry_method and auth_result.
            return CapturePaymentResponse.CardDetails(seenMask, entryMethod, authCode, authResult, card, null)
        }
    }

    /**
     * Only the structure's begin and end happen here; the element writes come from CardDetails,
     * which is given this descriptor, so its element indices must match the order set above.
     */
    override fun serialize(encoder: Encoder, value: CapturePaymentResponse.CardDetails) {
        val descriptor = serialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CapturePaymentResponse.CardDetails.`write$Self$app_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
