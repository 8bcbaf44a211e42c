/*
 * Binds one ConsignmentItem to the six placeholders of an insert into consignmentitems. c()
 * supplies the SQL, and a(statement, entity) fills the placeholders in the same column order. The
 * kind chosen at construction selects INSERT OR IGNORE for kind 0 and a plain INSERT for any other
 * value; the binding is the same for both.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.consignments.model.ConsignmentItem

class ConsignmentItemInsertAdapter(
    val dao: ConsignmentItemsDao_Impl,
    val kind: Int,
) : androidx.room.g_2<Any>() {
    override fun a(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for anything other than a ConsignmentItem,
                // whichever kind is used.
                val entity = entity as ConsignmentItem
                statement.p(1, entity.consignmentId)
                statement.p(2, entity.productId)
                statement.p(3, Converters.bigDecimalToString(entity.count))
                val _tmp: Long?
                _tmp = Converters.dateToTimestamp(entity.updatedAt)
                // Position 4 takes the d call when the date converter yields null, and the
                // timestamp as a Long otherwise.
                if (_tmp == null) {
                    statement.d(4)
                } else {
                    statement.b(4, _tmp)
                }
                // Booleans are stored as 1 or 0, so deleted = true binds 1 at position 5 and
                // hasBeenCounted = false binds 0 at position 6.
                val _tmp_1: Int = if (entity.deleted) 1 else 0
                statement.b(5, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.hasBeenCounted) 1 else 0
                statement.b(6, _tmp_2.toLong())
            }
            else -> {
                val entity = entity as ConsignmentItem
                statement.p(1, entity.consignmentId)
                statement.p(2, entity.productId)
                statement.p(3, Converters.bigDecimalToString(entity.count))
                val _tmp: Long?
                _tmp = Converters.dateToTimestamp(entity.updatedAt)
                if (_tmp == null) {
                    statement.d(4)
                } else {
                    statement.b(4, _tmp)
                }
                val _tmp_1: Int = if (entity.deleted) 1 else 0
                statement.b(5, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.hasBeenCounted) 1 else 0
                statement.b(6, _tmp_2.toLong())
            }
        }
    }

    override fun c(): String = when (kind) {
        0 -> "INSERT OR IGNORE INTO `consignmentitems` (`consignmentId`,`productId`,`count`,`updatedAt`,`deleted`,`hasBeenCounted`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT INTO `consignmentitems` (`consignmentId`,`productId`,`count`,`updatedAt`,`deleted`,`hasBeenCounted`) VALUES (?,?,?,?,?,?)"

    }

}
