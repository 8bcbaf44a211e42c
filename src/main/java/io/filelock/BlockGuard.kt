package io.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Guards a resource with a block count. Once the guard is closed, all threads that call [block] will fail.
 */
class BlockGuard(
    private val closeAction: () -> Unit
) {
    private val blockCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    /**
     * Increase the block count for this object and return true, unless the object is closed, and return false.
     */
    fun block(): Boolean = synchronized(this) {
        if (!closed.get()) {
            blockCount.incrementAndGet()
            true
        } else false
    }

    /**
     * Decrease the block count. Fails if it drops below zero.
     */
    fun unblock() {
        synchronized(this) {
            val blocks = blockCount.decrementAndGet()

            // Throws IllegalStateException once unblock() calls outnumber successful block()
            // calls.
            check(blocks >= 0) { "Unbalanced call to unblock() detected." }
        }
    }
}
