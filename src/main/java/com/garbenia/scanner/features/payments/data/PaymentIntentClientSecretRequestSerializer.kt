/*
 * Converts PaymentIntentClientSecretRequest to and from a structured encoding with a long amount,
 * a currency string, a nullable outlet_id, a nested metadata object and a support_interac flag.
 * The nested object is written and read through
 * PaymentIntentClientSecretRequestMetadataSerializer, so element 3 depends on that serializer.
 * Reading follows the same pattern as that serializer: values land in locals, each present element
 * sets one bit of a mask, and the mask plus the values go to the constructor.
 */
package com.garbenia.scanner.features.payments.data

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

@OptIn(InternalSerializationApi::class)
object PaymentIntentClientSecretRequestSerializer : GeneratedSerializer<PaymentIntentClientSecretRequest> {
    /**
     * Only support_interac is added with the optional flag true. The other four are flagged as not
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest", this, 5).also {
            it.addElement("amount", false)
            it.addElement("currency", false)
            it.addElement("outlet_id", false)
            it.addElement("metadata", false)
            it.addElement("support_interac", true)
        }

    /**
     * Position 2 wraps the string serializer as nullable, so outlet_id may be encoded as null.
     * Position 3 reuses the metadata serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        String.serializer().nullable,
        PaymentIntentClientSecretRequestMetadataSerializer,
        Boolean.serializer(),
    )

    override fun serialize(encoder: Encoder, value: PaymentIntentClientSecretRequest) {
        val enc = encoder.beginStructure(descriptor)
        PaymentIntentClientSecretRequest.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentIntentClientSecretRequest {

        val dec = decoder.beginStructure(descriptor)

        // Bitmask of the elements that were present in the input
        var seen = 0
        // The primitive locals start at 0 and false. If amount or support_interac is absent, these
        // defaults reach the constructor with mask bits 1 or 0x10 left unset.
        var amount: Long = 0
        var currency: String? = null
        var outletId: String? = null
        var metadata: PaymentIntentClientSecretRequest.Metadata? = null
        var supportInterac: Boolean = false

        // Sequential input gives all five elements in order, so the mask is 31. There is no
        // earlier value, so null is passed as the previous value.
        if (dec.decodeSequentially()) {
            amount = dec.decodeLongElement(descriptor, 0)
            currency = dec.decodeStringElement(descriptor, 1)
            outletId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            metadata = dec.decodeSerializableElement(descriptor, 3, PaymentIntentClientSecretRequestMetadataSerializer, null)
            supportInterac = dec.decodeBooleanElement(descriptor, 4)
            seen = 31
        } else {
            while (true) {
                val idx = dec.decodeElementIndex(descriptor)
                if (idx == CompositeDecoder.DECODE_DONE) break
                // Indices outside 0 to 4 throw UnknownFieldException.
                when (idx) {
                    0 -> {
                        amount = dec.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        currency = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The value held so far is passed as the previous value, which the decoder
                        // may use if the same key appears again.
                        outletId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), outletId)
                        seen = seen or 4
                    }
                    3 -> {
                        metadata = dec.decodeSerializableElement(descriptor, 3, PaymentIntentClientSecretRequestMetadataSerializer, metadata)
                        seen = seen or 8
                    }
                    4 -> {
                        supportInterac = dec.decodeBooleanElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        dec.endStructure(descriptor)

        // Input with only amount, currency and metadata gives seen = 1 or 2 or 8 = 11, with
        // outletId null and supportInterac false.
        return PaymentIntentClientSecretRequest(seen, amount, currency, outletId, metadata, supportInterac, null)
    }
}
