package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.consignments.model.PendingCount
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import kotlinx.coroutines.flow.Flow

// The pending count deltas (counted quantities not yet uploaded) the repositories read and write.

suspend fun PendingCountDaoImpl.insertPendingCount(count: PendingCount) {
    performSuspending(__db, false, true) { PendingCountAction(this, listOf(count), 0).invoke(it) }
}

suspend fun PendingCountDaoImpl.getPendingCountsByConsignmentIdAndStatus(consignmentId: String, status: List<PendingCountStatus>): List<PendingCount> =
    getPendingCounts(consignmentId, status.toTypedArray())

/** Writes the status, count and upload time of each of [counts]. */
suspend fun PendingCountDaoImpl.updatePendingCounts(counts: List<PendingCount>) {
    performSuspending(__db, false, true) { PendingCountAction(this, counts, 1).invoke(it) }
}

suspend fun PendingCountDaoImpl.deletePendingCounts(ids: List<String>) {
    if (ids.isEmpty()) return
    performSuspending(__db, false, true) { connection ->
        val sql = StringBuilder("DELETE FROM pendingcounts WHERE id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        connection.prepare(sql.toString()).use { statement ->
            ids.forEachIndexed { i, id -> statement.bindText(i + 1, id) }
            statement.step()
        }
    }
}

/** How many deltas of the consignment are still waiting to be uploaded. */
suspend fun PendingCountDaoImpl.countPendingUploadDeltasForConsignmentId(consignmentId: String): Int =
    getPendingCounts(consignmentId, PendingCountStatus.values()).size

/** The consignment's deltas in any of [statuses], re-emitted on every change. */
fun PendingCountDaoImpl.getPendingCountsFlow(consignmentId: String, statuses: Array<PendingCountStatus>): Flow<List<PendingCount>> =
    createFlow(__db, false, arrayOf("pendingcounts")) { connection ->
        val sql = StringBuilder("SELECT * FROM pendingcounts WHERE consignmentId = ? AND status IN (")
        appendPlaceholders(sql, statuses.size)
        sql.append(")")
        PendingCountQuery(sql.toString(), consignmentId, statuses, this, 0).invoke(connection)
    }
