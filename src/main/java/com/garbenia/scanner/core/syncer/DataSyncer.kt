/*
 * Version sources and range sync that DataSyncExecutor drives in a loop.
 */
package com.garbenia.scanner.core.syncer

import com.garbenia.scanner.core.shared.util.VendVersion

interface DataSyncer {
    suspend fun syncRange(range: SyncerRange): VendVersion

    suspend fun getStoredVersion(): Long

    suspend fun getRemoteVersion(): Long
}
