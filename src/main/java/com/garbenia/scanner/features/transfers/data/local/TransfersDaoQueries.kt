/*
 * Room queries written as extensions on TransfersDao, working on the transfers and transferitem
 * tables. Each one prepares a statement on the connection that Room hands over. A finally block
 * closes that statement even when a step throws. Reads come back as a Flow that watches the
 * transfers table. Writes run as suspending calls inside a transaction.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback
import java.math.BigDecimal
import transfer.TransferItem
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow
import transfer.Transfer

/** Every stored transfer, newest first, re-emitted whenever the transfers table changes. */
fun TransfersDao.observeTransfers(): Flow<List<Transfer>> =
    createFlow(db, false, arrayOf("transfers")) { connection ->
        val stmt = connection.prepare("SELECT * FROM transfers ORDER BY created_at DESC")
        // The try block covers the column lookups as well, so a missing column still ends with the
        // statement closed.
        try {
            // Each column index is resolved by name once, before the rows are read;
            // getColumnIndexOrThrow throws if a column is absent.
            val id = getColumnIndexOrThrow(stmt, "id")
            val dest = getColumnIndexOrThrow(stmt, "dest_outlet_id")
            val src = getColumnIndexOrThrow(stmt, "src_outlet_id")
            val number = getColumnIndexOrThrow(stmt, "transfer_number")
            val dueAt = getColumnIndexOrThrow(stmt, "due_at")
            val createdAt = getColumnIndexOrThrow(stmt, "created_at")
            val list = ArrayList<Transfer>()
            // step() returns true for each result row and false after the last one, which ends the
            // loop.
            while (stmt.step()) {
                list.add(
                    Transfer(
                        stmt.getText(id),
                        if (stmt.isNull(dest)) null else stmt.getText(dest),
                        if (stmt.isNull(src)) null else stmt.getText(src),
                        stmt.getText(number),
                        if (stmt.isNull(dueAt)) null else stmt.getText(dueAt),
                        converter.toDate(if (stmt.isNull(createdAt)) null else stmt.getLong(createdAt)),
                    )
                )
            }
            // This list is the value the flow emits for this run of the query.
            list
        } finally {
            stmt.close()
        }
    }

/** Adds or replaces items of a transfer (the products added to a draft). */
suspend fun TransfersDao.insertItems(items: List<TransferItem>) {
    // The write is not read-only and runs in a transaction; the inserting itself is done by
    // FulfillmentListCallback, which is given this DAO and the items.
    performSuspending(db, false, true, FulfillmentListCallback(16, this, items))
}

/** Sets the counted quantity of one product in a transfer. */
suspend fun TransfersDao.addQuantityToTransfer(transferId: String, quantity: BigDecimal, productId: String) {
    performSuspending(db, false, true) { connection: SQLiteConnection ->
        val stmt = connection.prepare("UPDATE transferitem SET count = ? WHERE transfer_id = ? AND product_id = ?")
        try {
            // The quantity is stored as plain text, so a BigDecimal such as 1E+1 is written as
            // "10" rather than in exponent form.
            stmt.bindText(1, quantity.toPlainString())
            stmt.bindText(2, transferId)
            stmt.bindText(3, productId)
            // A single step runs the UPDATE; if no row matches both the transfer and the product,
            // nothing changes and no error is raised.
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}

/** Drops one product's line from a stored transfer. */
suspend fun TransfersDao.removeProductFromTransfer(transferId: String, productId: String) {
    performSuspending(db, false, true) { connection: SQLiteConnection ->
        val stmt = connection.prepare("DELETE FROM transferitem WHERE transfer_id = ? AND product_id = ?")
        try {
            stmt.bindText(1, transferId)
            stmt.bindText(2, productId)
            // A single step runs the DELETE; if no row matches, nothing is removed and the call
            // still returns normally.
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
