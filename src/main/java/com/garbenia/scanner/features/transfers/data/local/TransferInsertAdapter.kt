/*
 * Binds one entity's fields to the positional parameters of an INSERT for either transfer headers
 * or transfer line items. The kind chooses the table: 0 selects the transfers table and Transfer
 * entities, and every other value selects transferitem and TransferItem entities. Room calls
 * createQuery for the SQL and then bind for each entity, so the parameter numbers in bind must
 * follow the column order of the returned string. Date and decimal fields go through the
 * Converters instance held by the DAO. TransfersDao pairs each kind with the TransferUpdateAdapter
 * of the same kind inside an upsert adapter.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import converters.Converters
import java.math.BigDecimal
import transfer.Transfer
import transfer.TransferItem

/**
 * Insert adapter for the transfers table (kind 0) or the transferitem table (any other kind).
 */
class TransferInsertAdapter(
    val dao: TransfersDao,
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * The cast follows kind, not the runtime type, so passing a TransferItem to a kind 0 adapter
     * throws ClassCastException before any parameter is bound.
     */
    override fun bind(statement: SQLiteStatement, `entity`: Any) {
        when (kind) {
            0 -> {
                val `entity`: Transfer = `entity` as Transfer
                var _argIndex = 1
                statement.bindText(_argIndex, `entity`.id)
                _argIndex = 2
                val _tmpDestOutletId: String? = `entity`.destOutletId
                // Nullable columns bind SQL NULL at their own index instead of skipping it, which
                // keeps every later position aligned with the column list.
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
                val kTempConverter0: Converters = dao.converter
                // createdAt is stored as the Long that the converter returns; a null from the
                // converter becomes SQL NULL.
                val _tmpCreatedAt: Long? = kTempConverter0.toTimestamp(`entity`.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindLong(_argIndex, _tmpCreatedAt)
                }
            }
            else -> {
                val `entity`: TransferItem = `entity` as TransferItem
                var _argIndex = 1
                statement.bindText(_argIndex, `entity`.transferId)
                _argIndex = 2
                statement.bindText(_argIndex, `entity`.productId)
                _argIndex = 3
                val kTempConverter0: Converters = dao.converter
                // The stored count is always one.
                statement.bindText(_argIndex, kTempConverter0.toDecimalString(BigDecimal.ONE))
                _argIndex = 4
                // supplyPrice is bound as the text produced by toDecimalString; items created by
                // TransfersRepository.insert carry BigDecimal.ZERO here.
                statement.bindText(_argIndex, kTempConverter0.toDecimalString(`entity`.supplyPrice))
                _argIndex = 5
                val _tmpCreatedAt: Long? = kTempConverter0.toTimestamp(`entity`.createdAt)
                if (_tmpCreatedAt == null) {
                    statement.bindNull(_argIndex)
                } else {
                    statement.bindLong(_argIndex, _tmpCreatedAt)
                }
            }
        }
    }

    override fun createQuery(): String {
        when (kind) {
            0 -> return "INSERT INTO `transfers` (`id`,`dest_outlet_id`,`src_outlet_id`,`transfer_number`,`due_at`,`created_at`) VALUES (?,?,?,?,?,?)"
            else -> return "INSERT INTO `transferitem` (`transfer_id`,`product_id`,`count`,`supply_price`,`created_at`) VALUES (?,?,?,?,?)"
        }
    }
}
