/*
 * Keeps loading on for every sync mode except CleanupSyncMode, which turns it off.
 */
package com.garbenia.scanner.features.count.ui

import com.garbenia.scanner.core.syncer.CleanupSyncMode
import com.garbenia.scanner.core.syncer.SyncMode
import kotlinx.coroutines.flow.update

internal fun ConsignmentsViewModel.applySyncMode(mode: SyncMode) {
    isLoading.update { mode !is CleanupSyncMode }
}
