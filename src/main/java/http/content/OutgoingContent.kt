package http.content

/** Ktor's outgoing body given as one byte array, under the name the content classes extend. */
typealias OutgoingContent = io.ktor.http.content.OutgoingContent.ByteArrayContent

/** Ktor's outgoing body written to a channel as it streams. */
typealias OutgoingStreamContent = io.ktor.http.content.OutgoingContent.WriteChannelContent
