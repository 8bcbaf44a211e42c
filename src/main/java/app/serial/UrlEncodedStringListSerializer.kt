/*
 * Stores a list of strings as a list of URL-encoded strings, encoding each element with UTF-8 on
 * the way out and decoding each one on the way in. The list structure itself is handled by the
 * standard string-list serializer.
 */
package app.serial

import java.net.URLDecoder
import java.net.URLEncoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlEncodedStringListSerializer : KSerializer<List<String>> {
    private val stringListSerializer = ListSerializer(String.serializer())
    /**
     * Wraps the string-list descriptor under the serial name "stringField".
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("stringField", stringListSerializer.descriptor)

    /**
     * URLDecoder turns '+' back into a space and %XX sequences into characters, so "a+b%26c"
     * decodes to "a b&c".
     */
    override fun deserialize(decoder: Decoder): List<String> = decoder.decodeSerializableValue(stringListSerializer).map {
        URLDecoder.decode(
            it,
            "UTF-8",
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: List<String>,
    ) {
        // Each element is encoded separately, so "a b&c" is written as "a+b%26c".
        encoder.encodeSerializableValue(stringListSerializer, value.map { URLEncoder.encode(it, "UTF-8") })
    }
}
