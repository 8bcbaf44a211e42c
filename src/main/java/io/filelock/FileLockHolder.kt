/*
 * Hands every holder for the same filename one shared, process-wide ReentrantLock, and can also
 * open a ColumnAdapter for that file.
 */
package io.filelock

import app.data.ColumnAdapter
import app.features.SkuHelper
import java.util.concurrent.locks.ReentrantLock

internal class FileLockHolder(
    filename: String,
    withFile: Boolean
) {
    /**
     * Map access runs under locksGuard so that one filename never gets two locks. Entries are
     * never removed.
     */
    val fileLock = synchronized(locksGuard) {
        locksByFile.getOrPut(filename) { ReentrantLock() }
    }
    val file: ColumnAdapter? = if (withFile) {
        ColumnAdapter(filename)
    } else null

    companion object {
        private val locksGuard = SkuHelper(2)
        private val locksByFile = mutableMapOf<String, ReentrantLock>()
    }
}
