/*
 * Reads and writes CapturePaymentResponse with kotlinx.serialization over ten elements. The
 * descriptor lists the wire names. childSerializers and deserialize both take the tenders
 * serializer from index 5 of the class's $childSerializers table. deserialize collects the values
 * plus a ten-bit mask of the elements it found before building the object, and serialize hands
 * element writing to write$Self. Every element is added with false, and payment_type_id is the
 * only Int among elements that are otherwise Strings, apart from tenders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package payment

import com.garbenia.scanner.features.payments.data.CapturePaymentResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CapturePaymentResponseSerializer : GeneratedSerializer<CapturePaymentResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.CapturePaymentResponse", this, 10)
            .apply {
                // Descriptor order defines the element indices 0 to 9 used by childSerializers,
                // the decode branches and the mask bits, from id at bit 1 to status at bit 0x200.
                addElement("id", false)
                addElement("register_sale_payment_id", false)
                addElement("retailer_id", false)
                addElement("created_at", false)
                addElement("updated_at", false)
                addElement("tenders", false)
                addElement("register_id", false)
                addElement("retailer_payment_type_id", false)
                addElement("payment_type_id", false)
                addElement("status", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The tenders slot is looked up from the class rather than named here, so it matches the
        // element type the class declares for tenders.
        val tendersSerializer = CapturePaymentResponse.`$childSerializers`[5].value
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            tendersSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CapturePaymentResponse {
        // It is fetched once before decoding and cast to a list strategy at each use, since
        // decodeSerializableElement needs a typed DeserializationStrategy.
        val tendersSerializer = CapturePaymentResponse.`$childSerializers`[5].value

        val d = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        var id: String? = null
        var registerSalePaymentId: String? = null
        var retailerId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var tenders: List<*>? = null
        var registerId: String? = null
        var retailerPaymentTypeId: String? = null
        // paymentTypeId defaults to 0 rather than null because it is decoded as an Int; 0 is what
        // reaches the constructor when the element is absent, with bit 0x100 left clear.
        var paymentTypeId = 0
        var status: String? = null

        if (d.decodeSequentially()) {
            id = d.decodeStringElement(descriptor, 0)
            registerSalePaymentId = d.decodeStringElement(descriptor, 1)
            retailerId = d.decodeStringElement(descriptor, 2)
            createdAt = d.decodeStringElement(descriptor, 3)
            updatedAt = d.decodeStringElement(descriptor, 4)
            tenders = d.decodeSerializableElement(descriptor, 5, tendersSerializer as DeserializationStrategy<List<*>>)
            registerId = d.decodeStringElement(descriptor, 6)
            retailerPaymentTypeId = d.decodeStringElement(descriptor, 7)
            paymentTypeId = d.decodeIntElement(descriptor, 8)
            status = d.decodeStringElement(descriptor, 9)
            // 1023 is 2^10 - 1, one bit for each of the ten elements read above.
            seen = 1023
        } else {
            // In the unordered path each element ORs its bit into seen; for example, input with
            // only id, tenders and status gives 1 + 0x20 + 0x200 = 545. Any other index throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = d.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        registerSalePaymentId = d.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        retailerId = d.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        createdAt = d.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        updatedAt = d.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // The previous tenders value is passed in, so a repeated tenders element
                        // is decoded with the earlier list available to the serializer.
                        tenders = d.decodeSerializableElement(descriptor, 5, tendersSerializer as DeserializationStrategy<List<*>>, tenders)
                        seen = seen or 0x20
                    }
                    6 -> {
                        registerId = d.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        retailerPaymentTypeId = d.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        paymentTypeId = d.decodeIntElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        status = d.decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)

        // The mask comes first, then the ten values in descriptor order, then null as the last
        // argument.
        return CapturePaymentResponse(
            seen,
            id,
            registerSalePaymentId,
            retailerId,
            createdAt,
            updatedAt,
            tenders,
            registerId,
            retailerPaymentTypeId,
            paymentTypeId,
            status,
            null
        )
    }

    /**
     * Encoding relies on write$Self to emit the elements; this method only opens and closes the
     * structure around that call.
     */
    override fun serialize(encoder: Encoder, value: CapturePaymentResponse) {
        val e = encoder.beginStructure(descriptor)
        CapturePaymentResponse.`write$Self`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
