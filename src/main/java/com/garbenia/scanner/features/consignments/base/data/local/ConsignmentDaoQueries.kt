package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.consignments.model.Consignment
import app.consignments.model.InventoryCountConsignment
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import kotlinx.coroutines.flow.Flow

// The consignment reads and writes the repositories call, over the consignments table.

/** The consignment with [id], or null; re-emitted on every change to the table. */
fun ConsignmentDaoImpl.observeConsignment(id: String): Flow<Consignment?> =
    createFlow(__db, false, arrayOf("consignments")) { ConsignmentByIdQuery(id, this, 0).invoke(it) as Consignment? }

/** The consignment with [id] and its outlet; fails while no such consignment is stored. */
fun ConsignmentDaoImpl.observeConsignmentWithOutlet(id: String): Flow<InventoryCountConsignment> =
    createFlow(__db, false, arrayOf("consignments", "outlets")) { ConsignmentByIdQuery(id, this, 1).invoke(it) as InventoryCountConsignment }

/** The consignments not deleted whose status is one of [statuses], newest first. */
fun ConsignmentDaoImpl.getConsignmentsFlowByStatus(statuses: List<ConsignmentStatus>): Flow<List<Consignment>> =
    createFlow(__db, false, arrayOf("consignments")) { connection ->
        val sql = StringBuilder("SELECT id FROM consignments WHERE deleted = 0 AND status IN (")
        appendPlaceholders(sql, statuses.size)
        sql.append(") ORDER BY createdAt DESC")
        val ids = connection.prepare(sql.toString()).use { statement ->
            statuses.forEachIndexed { i, status -> statement.bindText(i + 1, toStatusString(status)) }
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
        ids.map { ConsignmentByIdQuery(it, this, 2).invoke(connection) as Consignment }
    }

suspend fun ConsignmentDaoImpl.getConsignmentById(id: String): Result<Consignment?> =
    runCatching { performSuspending(__db, true, false) { ConsignmentByIdQuery(id, this, 0).invoke(it) as Consignment? } }

/** The name of the consignment with [id], or null when there is none. */
suspend fun ConsignmentDaoImpl.findConsignmentName(id: String): String? =
    performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT name FROM consignments WHERE id = ?").use { statement ->
            statement.bindText(1, id)
            if (statement.step()) statement.getText(0) else null
        }
    }

suspend fun ConsignmentDaoImpl.updateConsignmentStatus(id: String, status: ConsignmentStatus) {
    performSuspending(__db, false, true) { connection ->
        connection.prepare("UPDATE consignments SET status = ? WHERE id = ?").use { statement ->
            statement.bindText(1, toStatusString(status))
            statement.bindText(2, id)
            statement.step()
        }
    }
}

/** Stores consignments from the server, keeping each stored one's local completion and total. */
suspend fun ConsignmentDaoImpl.insertConsignments(list: List<Consignment>) = insertOrUpdateConsignments(list)
