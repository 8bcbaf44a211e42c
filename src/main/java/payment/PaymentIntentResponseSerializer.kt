/*
 * Decodes and encodes PaymentIntentResponse as a structure of five required string elements.
 * Decoding accepts both sequential and index-driven decoders. It records in a bitmask which
 * elements arrived and passes that mask, with the values, to the class's constructor. Encoding
 * hands element writing to the class's own write$Self.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package payment

import com.garbenia.scanner.features.payments.data.PaymentIntentResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import sale.serial.UnknownFieldException

/** The serializer PaymentIntentResponseCompanion hands out: five required strings, as its siblings here read them. */
object PaymentIntentResponseSerializer : GeneratedSerializer<PaymentIntentResponse> {
    /**
     * The order of the elements fixes the indexes 0 to 4 used below and the bit each one sets in
     * the seen mask. The false flags mark every element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.PaymentIntentResponse", this, 5).apply {
            addElement("id", false)
            addElement("client_secret", false)
            addElement("capture_method", false)
            addElement("status", false)
            addElement("on_behalf_of", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = Array(5) { String.serializer() }

    override fun deserialize(decoder: Decoder): PaymentIntentResponse {
        val d = decoder.beginStructure(descriptor)
        var seen = 0
        val values = arrayOfNulls<String>(5)
        // A sequential decoder reads all five elements in order, so all five bits are set: 31 is
        // binary 11111.
        if (d.decodeSequentially()) {
            for (i in 0 until 5) values[i] = d.decodeStringElement(descriptor, i)
            seen = 31
        } else {
            while (true) {
                val index = d.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // An index outside 0 to 4 throws UnknownFieldException rather than being skipped.
                if (index !in 0 until 5) throw UnknownFieldException(index)
                values[index] = d.decodeStringElement(descriptor, index)
                // For example, reading only id (index 0) and status (index 3) gives seen = 1 or 8
                // = 9.
                seen = seen or (1 shl index)
            }
        }
        d.endStructure(descriptor)
        // The constructor takes the seen mask first, then the values in element order, then a
        // final null.
        return PaymentIntentResponse(seen, values[0], values[1], values[2], values[3], values[4], null)
    }

    override fun serialize(encoder: Encoder, value: PaymentIntentResponse) {
        val e = encoder.beginStructure(descriptor)
        // This method only opens and closes the structure around write$Self.
        PaymentIntentResponse.`write$Self`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
