package lifecycle

import app.bravilio.ProductUtils
import app.scanner.barcode.ScannerAdapter

/**
 * A registry of closeables. Once [closed] is set, a closeable added via [addCloseable] is closed
 * immediately instead of being kept.
 *
 * Changes to the set of closeables are made synchronized on [lock].
 *
 * @property lock the registry lock
 * @property resources resources by key
 * @property closeables a set of closeables not mapping any particular key
 * @property closed whether the registry is closed
 */
class CloseableRegistry {
    /**
     * The lock used to synchronize changes to the state of this registry.
     */
    val lock = ScannerAdapter(21)

    private val resources = LinkedHashMap<Any, Any>()

    private val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var closed = false

    /**
     * Adds a resource to the registry, or closes it immediately if it's already closed. No-op if the
     * resource is already in the registry.
     *
     * @param closeable the `closeable` to be added
     */
    fun addCloseable(closeable: AutoCloseable) {
        // closed is read without the lock; @Volatile makes a value set on another thread visible
        // here.
        if (closed) {
            // A closeable added after closing is closed at once and never stored. closeQuietly can
            // throw, so a failing close escapes from addCloseable.
            closeQuietly(closeable)
            return
        }

        // LinkedHashSet keeps insertion order and ignores a closeable already present.
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        /**
         * Closes the resource, throwing a RuntimeException wrapping any exception thrown while
         * closing it.
         *
         * @param closeable the resource to be closed. As a convenience, this resource may be `null`,
         * in which case calling this function is a no-op
         */
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    ProductUtils.closeResource(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
