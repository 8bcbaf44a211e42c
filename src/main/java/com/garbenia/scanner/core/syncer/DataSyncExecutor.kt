/*
 * Loops syncing ranges built from a DataSyncer's stored and remote versions until the synced
 * maximum equals a freshly fetched remote version or is null.
 */
package com.garbenia.scanner.core.syncer

import com.garbenia.scanner.core.shared.util.lazyValue
import java.util.logging.Logger

class DataSyncExecutor(private val dataSyncer: DataSyncer) {

    private val logger by lazyValue<Logger>()

    suspend fun getRange(): SyncerRange {
        // If reading the stored version throws, 0 is used, so syncing starts from the beginning;
        // errors from the remote-version read propagate.
        val storeVersion = try {
            dataSyncer.getStoredVersion()
        } catch (e: Exception) {
            0L
        }
        val remoteVersion = dataSyncer.getRemoteVersion()

        return SyncerRange(storeVersion, remoteVersion)
    }

    suspend fun start() {
        while (true) {
            logger.info("Start data sync executor")
            val range = getRange()
            // A before of -1 keeps the range as is; otherwise the range is rebuilt from after and
            // before + 1.
            val currentRange = if (range.before == (-1).toLong()) {
                range
            } else {
                SyncerRange(range.after, range.before + 1)
            }

            logger.info("Range ${currentRange.after} / ${currentRange.before}")
            val hasCompleted = currentRange.before != (-1).toLong() &&
                currentRange.after >= currentRange.before
            logger.info("Has syncing completed $hasCompleted")

            val remoteVersion = dataSyncer.syncRange(currentRange)
            if (remoteVersion.max == dataSyncer.getRemoteVersion() || remoteVersion.max == null) {
                break
            }
        }
    }
}
