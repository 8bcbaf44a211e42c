/*
 * Converts ConnectionTokenResponse to and from its three-element form (location, on_behalf_of,
 * token), all plain Strings added with false. deserialize tracks which elements appeared in a
 * three-bit mask and passes it with the values to the class constructor. serialize wraps the
 * class's write$Self call in beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package payment

import com.garbenia.scanner.features.payments.data.ConnectionTokenResponse
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ConnectionTokenResponseSerializer : GeneratedSerializer<ConnectionTokenResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.payments.data.ConnectionTokenResponse", this, 3)
            .apply {
                addElement("location", false)
                addElement("on_behalf_of", false)
                addElement("token", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): ConnectionTokenResponse {
        val d = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        // All three values start null and stay null for any element absent from the input; the
        // mask is what records that absence.
        var location: String? = null
        var onBehalfOf: String? = null
        var token: String? = null

        if (d.decodeSequentially()) {
            location = d.decodeStringElement(descriptor, 0)
            onBehalfOf = d.decodeStringElement(descriptor, 1)
            token = d.decodeStringElement(descriptor, 2)
            // 7 sets bits 1, 2 and 4, marking all three elements as read.
            seen = 7
        } else {
            // Unordered input sets one bit per element seen, so a payload with only token and
            // location ends with seen = 4 | 1 = 5 and onBehalfOf null. Any index above 2 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        location = d.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        onBehalfOf = d.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        token = d.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)

        // The mask comes first, then the values in descriptor order, then null.
        return ConnectionTokenResponse(seen, location, onBehalfOf, token, null)
    }

    override fun serialize(encoder: Encoder, value: ConnectionTokenResponse) {
        val e = encoder.beginStructure(descriptor)
        ConnectionTokenResponse.`write$Self`(value, e, descriptor)
        e.endStructure(descriptor)
    }
}
