package X9

import Y9.b_2
import Z9.d_2

class e_2(head: b_2, remaining: Long, pool: d_2) : g_2(head, remaining, pool) {
    init {
        // After construction, g is true for every instance.
        if (!g) {
            g = true
        }
    }

    override fun toString(): String = "ByteReadPacket[${hashCode()}]"

    companion object {
        // Shared instance with no remaining bytes
        @JvmField
        val h = e_2(b_2.k, 0L, b_2.j)
    }
}
