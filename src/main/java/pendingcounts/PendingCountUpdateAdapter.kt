/*
 * Binds a PendingCount to an UPDATE of the pendingcounts row with the same id. All six columns are
 * written from the entity, and status and count are converted the same way as in the insert
 * adapter.
 */
package pendingcounts

import androidx.room.i
import androidx.sqlite.SQLiteStatement
import app.consignments.model.PendingCount
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import converters.Converters

/** Update adapter of the pendingcounts table: rewrites every column of the row with the entity's id. */
class PendingCountUpdateAdapter(val dao: PendingCountDaoImpl, val kind: Int) : i<PendingCount>() {
    /**
     * The seventh placeholder is the WHERE key, so the id is both set and matched.
     */
    override fun b(): String =
        "UPDATE `pendingcounts` SET `id` = ?,`consignmentId` = ?,`productId` = ?,`status` = ?,`count` = ?,`lastUploadAttemptTime` = ? WHERE `id` = ?"

    override fun a(statement: SQLiteStatement, entity: PendingCount) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.consignmentId)
        statement.bindText(3, entity.productId)
        statement.bindText(4, dao.toStatusString(entity.status))
        statement.bindText(5, Converters.bigDecimalToString(entity.count))
        statement.bindLong(6, entity.lastUploadAttemptTime)
        // Binding entity.id again selects the row to change. An id with no matching row updates
        // nothing.
        statement.bindText(7, entity.id)
    }
}
