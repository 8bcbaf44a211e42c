/*
 * Maps each list of WorkInfo into a single SyncMode and forwards it downstream, with pending work
 * taking precedence over failures.
 */
package com.garbenia.scanner.core.syncer

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class WorkStatusMapper(
    private val downstream: FlowCollector<SyncMode>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        // Checks run in order: [FAILED, RUNNING] gives incremental because the running job wins,
        // [SUCCEEDED, FAILED] gives full, and an empty or all-succeeded list gives
        // CleanupSyncMode.instance.
        val syncMode = when {
            value?.any { workInfo ->
                when (workInfo.state) {
                    WorkInfo.State.ENQUEUED -> true
                    WorkInfo.State.RUNNING -> true
                    WorkInfo.State.BLOCKED -> true
                    else -> false
                }
            } == true -> {
                FullSyncMode.incremental
            }
            value?.filter { info ->
                when (info.state) {
                    WorkInfo.State.FAILED -> true
                    else -> false
                }
            }?.isNotEmpty() == true -> {
                FullSyncMode.full
            }
            else -> {
                CleanupSyncMode.instance
            }
        }

        downstream.emit(syncMode)
    }
}
