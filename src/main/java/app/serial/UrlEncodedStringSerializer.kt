/*
 * Stores a string in URL-encoded UTF-8 form and decodes it back on read, so the stored text is
 * escaped, not the raw value.
 */
package app.serial

import java.net.URLDecoder
import java.net.URLEncoder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlEncodedStringSerializer : KSerializer<String> {
    /**
     * Reuses the plain String descriptor, so the field looks like an ordinary string to formats.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * A malformed percent escape in the stored text makes URLDecoder throw.
     */
    override fun deserialize(decoder: Decoder): String = URLDecoder.decode(decoder.decodeString(), "UTF-8")

    override fun serialize(
        encoder: Encoder,
        value: String,
    ) = encoder.encodeString(URLEncoder.encode(value, "UTF-8"))
}
