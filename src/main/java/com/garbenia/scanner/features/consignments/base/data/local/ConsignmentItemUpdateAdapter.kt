/*
 * Binds a consignment item to an UPDATE on consignmentitems keyed by consignmentId and productId.
 * b() gives the SQL, and a(statement, entity) fills its placeholders in that order. Kind 0 takes a
 * ConsignmentItemSansCount and writes only the key columns, updatedAt and deleted, leaving count
 * and hasBeenCounted untouched. Any other kind takes a full ConsignmentItem and writes all six
 * columns.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.consignments.model.ConsignmentItem
import app.consignments.model.ConsignmentItemSansCount

class ConsignmentItemUpdateAdapter(val dao: ConsignmentItemsDao_Impl, val kind: Int) : androidx.room.i<Any>() {
    override fun a(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as ConsignmentItemSansCount
                statement.p(1, entity.consignmentId)
                statement.p(2, entity.productId)
                val _tmp: Long?
                _tmp = Converters.dateToTimestamp(entity.updatedAt)
                // A null timestamp from the converter gets the d call at position 3 instead of a
                // Long.
                if (_tmp == null) {
                    statement.d(3)
                } else {
                    statement.b(3, _tmp)
                }
                val _tmp_1: Int = if (entity.deleted) 1 else 0
                statement.b(4, _tmp_1.toLong())
                // Positions 5 and 6 form the WHERE key and reuse the entity's own ids, so the SET
                // on the key columns rewrites them to the same values.
                statement.p(5, entity.consignmentId)
                statement.p(6, entity.productId)
            }
            else -> {
                entity as ConsignmentItem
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
                // In this branch the WHERE key sits at positions 7 and 8, after the six SET
                // values.
                statement.p(7, entity.consignmentId)
                statement.p(8, entity.productId)
            }
        }
    }

    override fun b(): String = when (kind) {
        0 -> "UPDATE OR ABORT `consignmentitems` SET `consignmentId` = ?,`productId` = ?,`updatedAt` = ?,`deleted` = ? WHERE `consignmentId` = ? AND `productId` = ?"
        else -> "UPDATE `consignmentitems` SET `consignmentId` = ?,`productId` = ?,`count` = ?,`updatedAt` = ?,`deleted` = ?,`hasBeenCounted` = ? WHERE `consignmentId` = ? AND `productId` = ?"
    }

}
