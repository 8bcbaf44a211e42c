/*
 * Runs a Consignment write on a connection, chosen by kind. Kind 0 returns the row id from the
 * insert adapter, and any other kind tries the upsert adapter's insert first.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import android.database.SQLException
import androidx.sqlite.SQLiteConnection
import app.consignments.model.Consignment

class ConsignmentItemUpsert(
    val database: ConsignmentDaoImpl,
    val batch: Consignment,
    val kind: Int,
) : Function1<SQLiteConnection, Any> {

    override fun invoke(p1: SQLiteConnection): Any {
        when (kind) {
            0 -> {
                return database.__insertAdapterOfConsignment.insertAndReturnId(p1, batch)
            }
            else -> {
                val adapter = database.__upsertAdapterOfConsignment
                // Insert first; on a constraint failure fall back to an update.
                val rowId: Long = try {
                    adapter.b.insertAndReturnId(p1, batch)
                } catch (e: SQLException) {
                    Y1.n_2.h(e)
                    adapter.c.handle(p1, batch)
                    -1L
                }
                return rowId
            }
        }

    }

}
