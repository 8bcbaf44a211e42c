package V9

import java.nio.ByteBuffer

/** ktor-io's Memory copy (io.ktor.utils.io.bits, Memory.copyTo over its ByteBuffer) under its shrunk name. */
object b_2 {
    /** Copies [length] bytes of [source] from [offset] into [destination] at [destinationOffset]. */
    @JvmStatic
    fun a(source: ByteBuffer, destination: ByteBuffer, offset: Int, length: Int, destinationOffset: Int) {
        val from = source.duplicate()
        from.limit(offset + length)
        from.position(offset)
        val to = destination.duplicate()
        to.position(destinationOffset)
        to.put(from)
    }
}
