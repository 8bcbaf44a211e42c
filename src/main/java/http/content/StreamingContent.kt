/*
 * Outgoing body that a suspend lambda produces by writing to a ktor channel; its length is null
 * because it is not known ahead.
 */
package http.content

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

public class StreamingContent(
        private val body: suspend (Any?) -> Unit,
        override val contentType: ContentType?,
) : OutgoingContent.WriteChannelContent() {

    override val contentLength: Long? get() = null

    /** The body writes itself to the channel. */
    override suspend fun writeTo(channel: ByteWriteChannel) {
        // The channel is passed as Any?, so the lambda has to cast it before writing.
        body(channel)
    }
}
