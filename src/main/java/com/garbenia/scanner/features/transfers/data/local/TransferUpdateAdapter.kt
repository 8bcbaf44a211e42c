/*
 * Binds one entity to an UPDATE that rewrites every column of the row matching the entity's key.
 * Kind 0 handles transfer headers as Transfer entities, and any other kind handles line items as
 * TransferItem entities. createQuery returns SQL whose placeholders bind fills in order, with the
 * SET values first and the WHERE key values last. It takes its converters from the same DAO as the
 * insert adapter, so both write dates and decimals through the same Converters instance.
 * TransfersDao pairs it with the insert adapter of the same kind inside an upsert adapter.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import converters.Converters
import java.math.BigDecimal
import transfer.Transfer
import transfer.TransferItem

/**
 * Update adapter for the transfers table (kind 0) or the transferitem table (any other kind),
 * matching rows by their primary key.
 */
class TransferUpdateAdapter(
    val dao: TransfersDao,
    val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun bind(statement: SQLiteStatement, `entity`: Any) {
        when (kind) {
            0 -> {
                val `entity`: Transfer = `entity` as Transfer
                var _argIndex = 1
                // id is both the first SET value and the WHERE value at position 7, so this update
                // rewrites a header's id to itself and never changes it.
                statement.bindText(_argIndex, `entity`.id)
                _argIndex = 2
                val _tmpDestOutletId: String? = `entity`.destOutletId
                if (_tmpDestOutletId == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, _tmpDestOutletId)
                }
                _argIndex = 3
                val _tmpSrcOutletId: String? = `entity`.srcOutletId
                if (_tmpSrcOutletId == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, _tmpSrcOutletId)
                }
                _argIndex = 4
                statement.bindText(_argIndex, `entity`.transferNumber)
                _argIndex = 5
                val _tmpDueAt: String? = `entity`.dueAt
                if (_tmpDueAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindText(_argIndex, _tmpDueAt)
                }
                _argIndex = 6
                val kTempConverter1: Converters = dao.converter
                val _tmpCreatedAt: Long? = kTempConverter1.toTimestamp(`entity`.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindLong(_argIndex, _tmpCreatedAt)
                }
                _argIndex = 7
                statement.bindText(_argIndex, `entity`.id)
            }
            else -> {
                val `entity`: TransferItem = `entity` as TransferItem
                var _argIndex = 1
                statement.bindText(_argIndex, `entity`.transferId)
                _argIndex = 2
                // productId is held in a local so the same value feeds the SET at position 2 and
                // the WHERE at position 7.
                val _tmpProductId: String = `entity`.productId
                statement.bindText(_argIndex, _tmpProductId)
                _argIndex = 3
                val kTempConverter2: Converters = dao.converter
                // The stored count is always one.
                statement.bindText(_argIndex, kTempConverter2.toDecimalString(BigDecimal.ONE))
                _argIndex = 4
                statement.bindText(_argIndex, kTempConverter2.toDecimalString(`entity`.supplyPrice))
                _argIndex = 5
                // A null timestamp from the converter binds SQL NULL at position 5 without
                // shifting the key positions that follow.
                val _tmpCreatedAt: Long? = kTempConverter2.toTimestamp(`entity`.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindLong(_argIndex, _tmpCreatedAt)
                }
                _argIndex = 6
                // Positions 6 and 7 reuse the entity's own transferId and productId, so an item
                // row is found by that pair and its key columns keep their values. Only count,
                // supply_price and created_at can change.
                statement.bindText(_argIndex, `entity`.transferId)
                _argIndex = 7
                statement.bindText(_argIndex, _tmpProductId)
            }
        }
    }

    override fun createQuery(): String {
        when (kind) {
            0 -> return "UPDATE `transfers` SET `id` = ?,`dest_outlet_id` = ?,`src_outlet_id` = ?,`transfer_number` = ?,`due_at` = ?,`created_at` = ? WHERE `id` = ?"
            else -> return "UPDATE `transferitem` SET `transfer_id` = ?,`product_id` = ?,`count` = ?,`supply_price` = ?,`created_at` = ? WHERE `transfer_id` = ? AND `product_id` = ?"
        }
    }
}
