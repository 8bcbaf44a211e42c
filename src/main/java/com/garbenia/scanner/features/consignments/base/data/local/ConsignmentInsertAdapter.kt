/*
 * Writes a Consignment into the consignments table as one sixteen-column row, with the conflict
 * behavior chosen by kind. createQuery supplies the SQL text and bind fills its sixteen
 * placeholders in the same column order, so the two must be changed together.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.consignments.model.Consignment

/**
 * Insert adapter for consignments. [kind] 0 ignores conflicting rows, any other value
 * inserts plainly.
 */
public class ConsignmentInsertAdapter(
    private val converters: ConsignmentDaoImpl,
    private val kind: Int,
) : EntityInsertAdapter<Consignment>() {
    
    /**
     * kind 0 uses INSERT OR IGNORE, which in SQLite skips a row that would break a constraint
     * instead of failing. Any other kind uses plain INSERT, which aborts the statement on such a
     * conflict.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR IGNORE INTO `consignments` (`id`,`outletId`,`sourceOutletId`,`supplierId`,`reference`,`supplierInvoice`,`name`,`type`,`status`,`dueAt`,`receivedAt`,`createdAt`,`version`,`completedLocallyAt`,`totalCounted`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `consignments` (`id`,`outletId`,`sourceOutletId`,`supplierId`,`reference`,`supplierInvoice`,`name`,`type`,`status`,`dueAt`,`receivedAt`,`createdAt`,`version`,`completedLocallyAt`,`totalCounted`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: Consignment
    ) {
        entity.run {
            statement.bindText(1, id)
            statement.bindText(2, outletId)
            statement.bindText(3, sourceOutletId)
            statement.bindText(4, supplierId)
            statement.bindText(5, reference)
            statement.bindText(6, supplierInvoice)
            statement.bindText(7, name)
            statement.bindText(8, type)
            statement.bindText(9, converters.toStatusString(status))
            
            // A null date, or one the converter maps to null, is bound as SQL NULL; otherwise the
            // timestamp Long is bound.
            Converters.toTimestamp(dueAt)?.also { 
                statement.bindLong(10, it) 
            } ?: statement.bindNull(10)
            
            Converters.toTimestamp(receivedAt)?.also { 
                statement.bindLong(11, it) 
            } ?: statement.bindNull(11)
            
            Converters.toTimestamp(createdAt)?.also { 
                statement.bindLong(12, it) 
            } ?: statement.bindNull(12)
            
            statement.bindLong(13, version)
            
            Converters.toTimestamp(completedLocallyAt)?.also { 
                statement.bindLong(14, it) 
            } ?: statement.bindNull(14)
            
            statement.bindText(15, Converters.toDecimalString(totalCounted))
            // deleted is stored as 1 or 0, matching the non-zero test used when the row is read
            // back.
            statement.bindLong(16, if (deleted) 1L else 0L)
        }
    }
}
