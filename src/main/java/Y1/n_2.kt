package Y1

import android.database.SQLException
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

/**
 * Shrunk name of Room's EntityUpsertAdapter: inserts each entity, and on a uniqueness conflict
 * updates it instead. [b] is the insert adapter, [c] the update adapter.
 */
class n_2<T>(val b: EntityInsertAdapter<in T>, val c: EntityDeleteOrUpdateAdapter<in T>) {
    /** upsert */
    fun B(connection: SQLiteConnection, entities: Iterable<T>) {
        for (entity in entities) {
            try {
                b.insert(connection, entity)
            } catch (e: SQLException) {
                h(e)
                c.handle(connection, entity)
            }
        }
    }

    companion object {
        /** Rethrows [e] unless it is a uniqueness (primary key) conflict. */
        @JvmStatic
        fun h(e: SQLException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) throw e
        }
    }
}
