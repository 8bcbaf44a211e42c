/*
 * Supplies the insert SQL for pendingcounts and binds one PendingCount to its six placeholders in
 * column order. The status is converted through the DAO and the BigDecimal count through
 * Converters to text.
 */
package pendingcounts

import androidx.room.g_2
import androidx.sqlite.SQLiteStatement
import app.consignments.model.PendingCount
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import converters.Converters

/** Insert adapter of the pendingcounts table: [kind] 0 ignores a conflicting row, any other kind inserts plainly. */
class PendingCountInsertAdapter(val dao: PendingCountDaoImpl, val kind: Int) : g_2<PendingCount>() {
    /**
     * Kind 0 gives INSERT OR IGNORE, which leaves an existing row with the same key untouched. Any
     * other kind gives a plain INSERT, which fails on such a conflict.
     */
    override fun c(): String = when (kind) {
        0 -> "INSERT OR IGNORE INTO `pendingcounts` (`id`,`consignmentId`,`productId`,`status`,`count`,`lastUploadAttemptTime`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT INTO `pendingcounts` (`id`,`consignmentId`,`productId`,`status`,`count`,`lastUploadAttemptTime`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * Bind positions follow the column list in the SQL, from 1 for id to 6 for
     * lastUploadAttemptTime.
     */
    override fun a(statement: SQLiteStatement, entity: PendingCount) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.consignmentId)
        statement.bindText(3, entity.productId)
        statement.bindText(4, dao.toStatusString(entity.status))
        statement.bindText(5, Converters.bigDecimalToString(entity.count))
        statement.bindLong(6, entity.lastUploadAttemptTime)
    }
}
