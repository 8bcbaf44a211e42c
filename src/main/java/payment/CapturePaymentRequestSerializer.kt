/*
 * Reads and writes CapturePaymentRequest with kotlinx.serialization. The descriptor names five
 * wire elements, and childSerializers gives one serializer per element in the same index order.
 * deserialize fills locals and a bit mask of the elements it found, then calls the class
 * constructor. serialize hands element writing to the class's write$Self between beginStructure
 * and endStructure. If an element is added or moved, its element index, descriptor position,
 * serializer slot and mask bit must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package payment

import com.garbenia.scanner.features.payments.data.CapturePaymentRequest
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CapturePaymentRequestSerializer : GeneratedSerializer<CapturePaymentRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.CapturePaymentRequest", this, 5)
            .apply {
                addElement("amount", false)
                addElement("currency", false)
                addElement("outlet_id", false)
                addElement("lspay_intent_id", false)
                // Only this element is added with true, and its slot in childSerializers is the
                // nullable String serializer.
                addElement("lspay_payment_method", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CapturePaymentRequest {
        val d = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        // amount starts at 0 and the strings at null; these stay as the values passed on when the
        // input lacks the element, and the mask records that absence.
        var amount = 0L
        var currency: String? = null
        var outletId: String? = null
        var lspayIntentId: String? = null
        var lspayPaymentMethod: String? = null

        // In sequential mode every element is read in index order, so the mask is set to 31, the
        // five low bits for indices 0 to 4.
        if (d.decodeSequentially()) {
            amount = d.decodeLongElement(descriptor, 0)
            currency = d.decodeStringElement(descriptor, 1)
            outletId = d.decodeStringElement(descriptor, 2)
            lspayIntentId = d.decodeStringElement(descriptor, 3)
            lspayPaymentMethod = d.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            seen = 31
        } else {
            // Otherwise elements arrive in any order and each one sets its bit, so input with all
            // but lspay_payment_method gives 1|2|4|8 = 15 and leaves that field null. An index
            // outside 0 to 4 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        amount = d.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        currency = d.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        outletId = d.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        lspayIntentId = d.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        lspayPaymentMethod = d.decodeNullableSerializableElement(descriptor, 4, StringSerializer, lspayPaymentMethod)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)

        return CapturePaymentRequest(seen, amount, currency, outletId, lspayIntentId, lspayPaymentMethod, null)
    }

    override fun serialize(encoder: Encoder, value: CapturePaymentRequest) {
        val e = encoder.beginStructure(descriptor)
        CapturePaymentRequest.`write$Self`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
