/*
 * Writes the fields of an existing consignment back to its row, matched by id, in one of two
 * shapes chosen by kind. createQuery gives the UPDATE text. bind casts the untyped entity to the
 * shape that kind expects and fills the placeholders in the same order, ending with the id for the
 * WHERE clause. Passing the wrong entity type for the kind makes the cast in bind throw
 * ClassCastException.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.consignments.model.Consignment
import app.consignments.model.ConsignmentSansFinishedAndCounted

/**
 * Update adapter for consignments. [kind] 0 updates from a [ConsignmentSansFinishedAndCounted]
 * and leaves `completedLocallyAt` and `totalCounted` untouched; any other value updates every
 * column from a [Consignment].
 */
public class ConsignmentUpdateAdapter(
    private val converters: ConsignmentDaoImpl,
    private val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * An UPDATE with no OR clause already uses SQLite's default ABORT resolution, so both
     * statements react the same way to a constraint conflict; they differ only in which columns
     * they set.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `consignments` SET `id` = ?,`outletId` = ?,`sourceOutletId` = ?,`supplierId` = ?,`reference` = ?,`supplierInvoice` = ?,`name` = ?,`type` = ?,`status` = ?,`dueAt` = ?,`receivedAt` = ?,`createdAt` = ?,`version` = ?,`deleted` = ? WHERE `id` = ?"
        else -> "UPDATE `consignments` SET `id` = ?,`outletId` = ?,`sourceOutletId` = ?,`supplierId` = ?,`reference` = ?,`supplierInvoice` = ?,`name` = ?,`type` = ?,`status` = ?,`dueAt` = ?,`receivedAt` = ?,`createdAt` = ?,`version` = ?,`completedLocallyAt` = ?,`totalCounted` = ?,`deleted` = ? WHERE `id` = ?"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        when (kind) {
            // Kind 0 has fourteen SET placeholders plus one in the WHERE clause, so deleted sits
            // at index 14 and the id at index 15.
            0 -> (entity as ConsignmentSansFinishedAndCounted).run {
                statement.bindText(1, id)
                statement.bindText(2, outletId)
                statement.bindText(3, sourceOutletId)
                statement.bindText(4, supplierId)
                statement.bindText(5, reference)
                statement.bindText(6, supplierInvoice)
                statement.bindText(7, name)
                statement.bindText(8, type)
                statement.bindText(9, converters.toStatusString(status))
                Converters.toTimestamp(dueAt)?.also { statement.bindLong(10, it) }
                    ?: statement.bindNull(10)
                Converters.toTimestamp(receivedAt)?.also { statement.bindLong(11, it) }
                    ?: statement.bindNull(11)
                Converters.toTimestamp(createdAt)?.also { statement.bindLong(12, it) }
                    ?: statement.bindNull(12)
                statement.bindLong(13, version)
                statement.bindLong(14, if (deleted) 1L else 0L)
                // The id is bound twice, once as the SET value and once as the WHERE key, so the
                // row always keeps its id; this adapter cannot change a row's id.
                statement.bindText(15, id)
            }
            else -> (entity as Consignment).run {
                statement.bindText(1, id)
                statement.bindText(2, outletId)
                statement.bindText(3, sourceOutletId)
                statement.bindText(4, supplierId)
                statement.bindText(5, reference)
                statement.bindText(6, supplierInvoice)
                statement.bindText(7, name)
                statement.bindText(8, type)
                statement.bindText(9, converters.toStatusString(status))
                Converters.toTimestamp(dueAt)?.also { statement.bindLong(10, it) }
                    ?: statement.bindNull(10)
                Converters.toTimestamp(receivedAt)?.also { statement.bindLong(11, it) }
                    ?: statement.bindNull(11)
                Converters.toTimestamp(createdAt)?.also { statement.bindLong(12, it) }
                    ?: statement.bindNull(12)
                statement.bindLong(13, version)
                Converters.toTimestamp(completedLocallyAt)
                    ?.also {
                        statement.bindLong(14, it)
                    }
                    ?: statement.bindNull(14)
                statement.bindText(15, Converters.toDecimalString(totalCounted))
                statement.bindLong(16, if (deleted) 1L else 0L)
                // Any other kind has sixteen SET placeholders, so the WHERE id lands at index 17;
                // moving any column here means renumbering every later index and the SQL text to
                // match.
                statement.bindText(17, id)
            }
        }
    }
}
