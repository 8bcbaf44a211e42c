package charsets

import io.ktor.utils.io.charsets.encodeToByteArray
import java.nio.charset.CharsetEncoder

object CharsetEncoding {
    /** The first length characters of the text in the encoder's charset (Ktor's CharsetEncoder.encodeToByteArray). */
    @JvmStatic
    fun encodeText(encoder: CharsetEncoder, text: CharSequence, length: Int): ByteArray =
        encoder.encodeToByteArray(text, 0, length)
}
