/*
 * Reads and writes the outlets table through Room's connection APIs. Queries run in
 * performSuspending or createFlow, and one private reader maps their rows. Writes go through an
 * upsert adapter. Every query filters on deleted = 0, so soft-deleted outlets stay stored but are
 * never returned.
 */
package outlets

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.data.generated.EntityUpdateAdapter
import app.data.generated.TableInsertAdapter
import kotlinx.coroutines.flow.Flow

/** The DAO of the outlets table; deleted outlets are kept but never read. */
class OutletDao(val __db: RoomDatabase) {
    /**
     * Upsert inserts each outlet and, when its key already exists, updates that row instead.
     */
    val upsertAdapter = EntityUpsertAdapter<Any>(TableInsertAdapter(2), EntityUpdateAdapter(2))

    /**
     * Runs as read-only and outside a transaction. The rows come back ordered by name.
     */
    suspend fun getAllOutlets(): List<Outlet> = performSuspending(__db, true, false) { read(it, ALL, null) }

    /**
     * Re-runs the query and emits a new list each time the outlets table is invalidated.
     */
    fun getAllOutletsFlow(): Flow<List<Outlet>> = createFlow(__db, false, arrayOf("outlets")) { read(it, ALL, null) }

    /** The outlets the signed-in user may pick; the user's restrictions are applied by OutletsRepository. */
    suspend fun getAllAuthorisedOutlets(): List<Outlet> = getAllOutlets()

    /**
     * Gives null when no row has this id or when that row is soft-deleted.
     */
    suspend fun getOutletById(id: String): Outlet? =
        performSuspending(__db, true, false) { read(it, "SELECT * FROM outlets WHERE deleted = 0 AND id = ?", id) }.firstOrNull()

    suspend fun insertAll(outlets: List<Outlet>) {
        // Runs writable and inside a transaction, so a failure partway leaves none of the list
        // applied.
        performSuspending(__db, false, true) { connection -> upsertAdapter.upsert(connection, outlets) }
    }

    suspend fun insertOutlets(outlets: List<Outlet>) = insertAll(outlets)

    /**
     * Binds id to the single placeholder when it is given. Pass null for SQL that has no
     * placeholder.
     */
    private fun read(connection: SQLiteConnection, sql: String, id: String?): List<Outlet> {
        val statement = connection.prepare(sql)
        try {
            if (id != null) statement.bindText(1, id)
            // Columns are looked up by name, so a missing column throws instead of being read from
            // the wrong index.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
            val outlets = mutableListOf<Outlet>()
            while (statement.step()) {
                // Any non-zero deleted value maps to true.
                outlets += Outlet(statement.getText(idIndex), statement.getText(nameIndex), statement.getLong(deletedIndex) != 0L)
            }
            return outlets
        } finally {
            // The finally block closes the statement even when a step or a read throws.
            statement.close()
        }
    }

    private companion object {
        const val ALL = "SELECT * FROM outlets WHERE deleted = 0 ORDER BY name ASC"
    }
}
