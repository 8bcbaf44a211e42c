/*
 * Binds a PendingCount into an update of the pendingcounts table: b supplies the SQL and a fills
 * its four placeholders in order, one per column.
 */
package adapters

import androidx.room.i
import androidx.sqlite.SQLiteStatement
import app.consignments.model.PendingCount
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import converters.Converters

/** Update adapter of PendingCountDaoImpl.updatePendingCounts: [kind] 3 sets status, count and upload time by id. */
class PendingCountEntityAdapter(val kind: Int) : i<PendingCount>() {
    override fun b(): String =
        "UPDATE OR ABORT `pendingcounts` SET `status` = ?,`count` = ?,`lastUploadAttemptTime` = ? WHERE `id` = ?"

    override fun a(statement: SQLiteStatement, entity: PendingCount) {
        statement.bindText(1, PendingCountDaoImpl.toStatusString(entity.status))
        statement.bindText(2, Converters.bigDecimalToString(entity.count))
        statement.bindLong(3, entity.lastUploadAttemptTime)
        // The id is bound last because it fills the WHERE placeholder; an entity whose id matches
        // no row changes nothing.
        statement.bindText(4, entity.id)
    }
}
