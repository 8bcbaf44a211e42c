package http.content

import io.ktor.http.ContentType

public class ByteArrayContent(
    private val bytes: ByteArray,
    override val contentType: ContentType?,
) : OutgoingContent() {

    /**
     * The length is the array size, so 5 bytes gives 5.
     */
    override val contentLength: Long? get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes
}
