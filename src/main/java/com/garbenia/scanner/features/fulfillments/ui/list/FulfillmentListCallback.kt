package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.sqlite.SQLiteConnection
import com.garbenia.scanner.features.transfers.data.local.TransfersDao

/**
 * A merged callback; kind selects what it does with its two arguments. Kinds 15 and 16 are the
 * transfers repository's writes run on a database connection: 15 upserts one transfer row, 16
 * upserts a list of transfer items.
 */
class FulfillmentListCallback(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            15 -> (first as TransfersDao).transferUpsertAdapter.upsert(receiver as SQLiteConnection, second as Any)
            16 -> (first as TransfersDao).transferItemUpsertAdapter.upsert(receiver as SQLiteConnection, second as Iterable<Any>)
            else -> throw IllegalArgumentException("FulfillmentListCallback kind $kind")
        }
    }
}
