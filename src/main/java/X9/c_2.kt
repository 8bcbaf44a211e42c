/*
 * Copies length bytes from a ktor Buffer into a byte array, starting at b, and throws EOFException
 * before any copy when c minus b is below length. For example, b = 10, c = 14 and length = 6
 * throws.
 */
package X9

import io.ktor.utils.io.core.Buffer
import Y9.*
import java.io.EOFException

abstract class c_2 {
    companion object {
        // Copies length bytes from the buffer's read position into destination, then advances past them.
        @JvmStatic
        @Throws(EOFException::class)
        fun a(buffer: Buffer, destination: ByteArray, destOffset: Int, length: Int) {
            val start = buffer.b
            val available = buffer.c - start
            if (available < length) {
                throw java.io.EOFException("Not enough bytes to read a byte array of size $length.")
            }
            val memory = buffer.a
            // array() is used only on a writable backing array, because read-only buffers refuse
            // it; other memory is read through a duplicate positioned at start.
            if (memory.hasArray() && !memory.isReadOnly) {
                val src = memory.array()
                val srcOffset = memory.arrayOffset() + start
                System.arraycopy(src, srcOffset, destination, destOffset, length)
            } else {
                val duplicate = memory.duplicate()
                duplicate.position(start)
                duplicate.get(destination, destOffset, length)
            }
            buffer.c(length)
        }
    }
}
