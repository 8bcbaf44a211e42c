/*
 * Reads and writes the suppliers table through Room. getAll and observeAll share one query that
 * skips rows marked deleted and sorts by name, and the flow re-runs it whenever the table changes.
 * insert upserts a batch inside a transaction.
 */
package suppliers

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.data.generated.EntityUpdateAdapter
import app.data.generated.TableInsertAdapter
import kotlinx.coroutines.flow.Flow
import supplier.Supplier

/** The DAO of the suppliers table; deleted suppliers are kept but never read. */
class SupplierDao(val __db: RoomDatabase) {
    /**
     * The upsert inserts each row, and updates the row instead when the insert conflicts with an
     * existing key.
     */
    val upsertAdapter = EntityUpsertAdapter<Any>(TableInsertAdapter(7), EntityUpdateAdapter(8))

    suspend fun getAll(): List<Supplier> = performSuspending(__db, true, false, ::read)

    suspend fun getSuppliers(): List<Supplier> = getAll()

    fun observeAll(): Flow<List<Supplier>> = createFlow(__db, false, arrayOf("suppliers"), ::read)

    suspend fun insert(suppliers: List<Supplier>) {
        // Runs read-write and in a transaction, so a failure partway through leaves none of the
        // batch applied.
        performSuspending(__db, false, true) { connection -> upsertAdapter.upsert(connection, suppliers) }
    }

    private fun read(connection: SQLiteConnection): List<Supplier> {
        val statement = connection.prepare("SELECT * FROM suppliers WHERE deleted = 0 ORDER BY name")
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
            val suppliers = mutableListOf<Supplier>()
            while (statement.step()) {
                suppliers += Supplier(statement.getText(idIndex), statement.getText(nameIndex), statement.getLong(deletedIndex) != 0L)
            }
            return suppliers
        } finally {
            // Closed in finally, so the statement is released even when a missing column makes the
            // lookup throw.
            statement.close()
        }
    }
}
