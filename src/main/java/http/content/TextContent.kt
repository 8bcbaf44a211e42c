/*
 * Outgoing text body that encodes its string by the charset of its content type. UTF-8 is used
 * when no charset is set or the charset is UTF-8; any other charset goes through CharsetEncoding
 * with that charset's encoder.
 */
package http.content

import charsets.CharsetEncoding
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.charset

public class TextContent(
    public val text: String,
    override val contentType: ContentType
) : OutgoingContent.ByteArrayContent() {
    /**
     * Computed by encoding the text a second time with the same rule as bytes, so the two agree in
     * size.
     */
    override val contentLength: Long =
        contentType.charset().run {
            if (this == null || this == Charsets.UTF_8) {
                text.encodeToByteArray()
            } else {
                CharsetEncoding.encodeText(newEncoder(), text, text.length)
            }
        }.size.toLong()

    private val bytes: ByteArray =
        contentType.charset().run {
            if (this == null || this == Charsets.UTF_8) {
                text.encodeToByteArray()
            } else {
                CharsetEncoding.encodeText(newEncoder(), text, text.length)
            }
        }

    override fun bytes(): ByteArray = bytes

    /**
     * Shows only the first 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
