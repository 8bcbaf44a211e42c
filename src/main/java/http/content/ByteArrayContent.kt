/*
 * Outgoing body that sends a fixed byte array with its content type and reports its exact length
 * up front.
 */
package http.content

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent

public class ByteArrayContent(
    private val bytes: ByteArray,
    override val contentType: ContentType?,
) : OutgoingContent.ByteArrayContent() {

    override val contentLength: Long? get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes
}
