package Y9

import io.ktor.utils.io.core.Buffer

/** ktor-io's Buffer members under their shrunk names: a = its memory's ByteBuffer, b = read position, c = write position, c(n) = discardExact. */
val Buffer.a: java.nio.ByteBuffer get() = memory.buffer

val Buffer.b: Int get() = readPosition

val Buffer.c: Int get() = writePosition

fun Buffer.c(count: Int) = discardExact(count)

val Buffer.e: Int get() = limit

fun Buffer.a(count: Int) = commitWritten(count)
