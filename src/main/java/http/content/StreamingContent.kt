package http.content

import io.ktor.http.ContentType

public class StreamingContent(
        private val body: suspend (Any?) -> Unit,
        override val contentType: ContentType?,
) : OutgoingStreamContent() {

    /**
     * Null length, because the size is unknown until the body streams.
     */
    override val contentLength: Long? get() = null
}
