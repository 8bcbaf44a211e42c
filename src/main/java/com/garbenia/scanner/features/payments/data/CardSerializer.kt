/*
 * Converts CapturePaymentResponse.Card to and from a four-element structure keyed brand, type,
 * last_four and fingerprint, all of them nullable strings. deserialize either reads the elements
 * in a fixed order or loops over indices supplied by the decoder. Either way it passes a
 * seen-element bitmask, the four values and a trailing null to a Card constructor. serialize wraps
 * the Card's own write function between beginStructure and endStructure on the same descriptor.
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
object CardSerializer : GeneratedSerializer<CapturePaymentResponse.Card> {
    /**
     * Index and mask bit both follow this order: brand is 0 and bit 1, type is 1 and bit 2,
     * last_four is 2 and bit 4, fingerprint is 3 and bit 8; moving an element shifts both.
     */
    private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.payments.data.CapturePaymentResponse.Card",
        this, 4
    ).apply {
        addElement("brand", false)
        addElement("type", false)
        addElement("last_four", false)
        addElement("fingerprint", false)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * All four entries are the same nullable string serializer, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer().nullable
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): CapturePaymentResponse.Card {
        val descriptor = serialDescriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the decoder says elements come in order, each one is read once at its fixed index,
        // and the mask is the full value 15 because all four bits are taken as set.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            val brand = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            // The key type is held in cardType, and is passed to Card in second position.
            val cardType = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            val lastFour = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            val fingerprint = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            compositeDecoder.endStructure(descriptor)
            return CapturePaymentResponse.Card(15, brand, cardType, lastFour, fingerprint, null)
        } else {
            // In the looping path, fields start as null and the mask starts at 0, so absent keys
            // reach Card as null with their bits clear.
            var decoding = true
            var brand: String? = null
            var cardType: String? = null
            var lastFour: String? = null
            var fingerprint: String? = null
            // one bit per element that was read
            var seenMask = 0
            while (decoding) {
                // An index outside 0 to 3 that is not DECODE_DONE throws UnknownFieldException and
                // stops decoding.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // Handing in the current brand lets a duplicate key be decoded with the
                        // earlier value known, while its bit is only or-ed in again.
                        brand = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), brand)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        cardType = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), cardType)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        lastFour = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastFour)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        fingerprint = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), fingerprint)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Worked case: input with brand and last_four only leaves seenMask at 1 or 4 = 5, and
            // Card gets null for type and fingerprint.
            return CapturePaymentResponse.Card(seenMask, brand, cardType, lastFour, fingerprint, null)
        }
    }

    /**
     * The element writes come from Card's write function against this descriptor, between this
     * method's begin and end calls.
     */
    override fun serialize(encoder: Encoder, value: CapturePaymentResponse.Card) {
        val descriptor = serialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CapturePaymentResponse.Card.`write$Self$app_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
