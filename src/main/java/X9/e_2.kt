/*
 * Packet type over a head Buffer, a remaining byte count and a pool, with h built from Buffer.k,
 * Buffer.j and 0.
 */
package X9

import io.ktor.utils.io.core.Buffer
import Z9.d_2

class e_2(head: Buffer, remaining: Long, pool: d_2) : g_2(head, remaining, pool) {
    init {
        if (!g) {
            g = true
        }
    }

    override fun toString(): String = "ByteReadPacket[${hashCode()}]"

    companion object {
        // Shared instance with no remaining bytes
        @JvmField
        val h = e_2(Buffer.k, 0L, Buffer.j)
    }
}
