/*
 * Converts CapturePaymentResponse.Tender to and from a structured encoding of ten elements: eight
 * strings, a long amount, and nested card_details and emv objects handled by CardDetailsSerializer
 * and EmvSerializer. Serializing delegates the field writes to Tender's `write$Self` inside one
 * structure. Deserializing collects each element into a local, marks it in a ten-bit presence
 * mask, and passes the mask and values to the Tender constructor. The order of childSerializers,
 * descriptor elements and when branches must match, because each index selects a serializer slot,
 * a field and a mask bit.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TenderSerializer : GeneratedSerializer<CapturePaymentResponse.Tender> {

    /**
     * Position 5 is the long serializer for amount, and positions 8 and 9 are the nested object
     * serializers. The rest are strings, matching the descriptor indices below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        CardDetailsSerializer,
        EmvSerializer,
    )

    /**
     * All ten elements are added with the optional flag false. The order of the calls fixes
     * indices 0 to 9.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.CapturePaymentResponse.Tender", this, 10).also {
            it.addElement("id", false)
            it.addElement("transaction_id", false)
            it.addElement("external_transaction_id", false)
            it.addElement("created_at", false)
            it.addElement("currency", false)
            it.addElement("amount", false)
            it.addElement("type", false)
            it.addElement("status", false)
            it.addElement("card_details", false)
            it.addElement("emv", false)
        }

    override fun deserialize(decoder: Decoder): CapturePaymentResponse.Tender {

        val dec = decoder.beginStructure(descriptor)

        // Bitmask of the elements that were present in the input
        var seen = 0
        var id: String? = null
        var transaction_id: String? = null
        var external_transaction_id: String? = null
        var created_at: String? = null
        var currency: String? = null
        // amount defaults to 0 and the object locals to null. The mask, not these values, shows
        // which elements were read.
        var amount: Long = 0
        var type: String? = null
        var status: String? = null
        var card_details: CapturePaymentResponse.CardDetails? = null
        var emv: CapturePaymentResponse.Emv? = null

        // In sequential mode all ten elements are read in order, so the mask is 1023, ten one-bits
        // (2^10 - 1).
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            transaction_id = dec.decodeStringElement(descriptor, 1)
            external_transaction_id = dec.decodeStringElement(descriptor, 2)
            created_at = dec.decodeStringElement(descriptor, 3)
            currency = dec.decodeStringElement(descriptor, 4)
            amount = dec.decodeLongElement(descriptor, 5)
            type = dec.decodeStringElement(descriptor, 6)
            status = dec.decodeStringElement(descriptor, 7)

            // No earlier value exists on this path, so null is passed as the previous value for
            // both nested objects.
            card_details = dec.decodeSerializableElement(descriptor, 8, CardDetailsSerializer, null)
            emv = dec.decodeSerializableElement(descriptor, 9, EmvSerializer, null)
            seen = 1023
        } else {
            while (true) {
                val idx = dec.decodeElementIndex(descriptor)
                if (idx == CompositeDecoder.DECODE_DONE) break
                // Each branch sets bit 1 shl index: id gives 0x1, amount at index 5 gives 0x20,
                // and emv at index 9 gives 0x200. An index past 9 throws UnknownFieldException.
                when (idx) {
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        transaction_id = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        external_transaction_id = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        created_at = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        currency = dec.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        amount = dec.decodeLongElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        type = dec.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        status = dec.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }

                    8 -> {
                        // The card_details held so far is passed as the previous value, which the
                        // decoder may use if the key appears twice. The emv branch does the same.
                        card_details = dec.decodeSerializableElement(descriptor, 8, CardDetailsSerializer, card_details)
                        seen = seen or 0x100
                    }
                    9 -> {
                        emv = dec.decodeSerializableElement(descriptor, 9, EmvSerializer, emv)
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // The structure is closed before the object is built, so the decoder finishes its input
        // first.
        dec.endStructure(descriptor)

        // For input carrying only id, amount and status, the mask is 0x1 or 0x20 or 0x80 = 0xA1
        // (161). The other strings and both nested objects stay null, and amount holds the decoded
        // value.
        return CapturePaymentResponse.Tender(
            seen,
            id,
            transaction_id,
            external_transaction_id,
            created_at,
            currency,
            amount,
            type,
            status,
            card_details,
            emv,
            null,
        )
    }

    /**
     * beginStructure opens the object, `write$Self` writes the fields against this descriptor, and
     * endStructure closes it. The descriptor must be the same one used for reading.
     */
    override fun serialize(encoder: Encoder, value: CapturePaymentResponse.Tender) {
        val enc = encoder.beginStructure(descriptor)
        CapturePaymentResponse.Tender.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
