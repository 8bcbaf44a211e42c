package com.garbenia.scanner.features.count.ui

import com.garbenia.scanner.core.syncer.SyncEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loading stays on while the sync runs and is always cleared when it ends.
internal suspend fun ConsignmentsViewModel.syncConsignments() {
    try {
        isLoading.update { true }
        syncManager.startSync(SyncEntity.CONSIGNMENTS)
        // Suspends until this flow ends or is cancelled; each mode may toggle loading before
        // finally clears it.
        syncManager.observeWorkInfo(SyncEntity.CONSIGNMENTS).collectLatest { mode ->
            applySyncMode(mode)
        }
    } finally {
        isLoading.update { false }
    }
}
