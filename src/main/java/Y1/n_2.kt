package Y1

import android.database.SQLException
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

/**
 * Shrunk upsert adapter of Room (EntityUpsertAdapter): b inserts, and where a row with the same key exists (a
 * unique constraint failure) c updates it instead. B = upsert(connection, entities), d = the same for the
 * entities of the connection the caller holds.
 */
class n_2<T>(
    @JvmField val b: EntityInsertAdapter<in T>,
    @JvmField val c: EntityDeleteOrUpdateAdapter<in T>,
) {
    fun B(connection: SQLiteConnection, entities: Iterable<T?>?) {
        if (entities == null) return
        for (entity in entities) {
            upsert(connection, entity)
        }
    }

    /** C: upserts one entity (the name the merged DAO lambdas call). */
    fun C(connection: SQLiteConnection, entity: T?) = upsert(connection, entity)

    fun upsert(connection: SQLiteConnection, entity: T?) {
        if (entity == null) return
        try {
            b.insert(connection, entity)
        } catch (e: SQLException) {
            h(e)
            c.handle(connection, entity)
        }
    }

    companion object {
        /** Rethrows e unless it is a unique constraint failure, the one failure an upsert turns into an update. */
        @JvmStatic
        fun h(e: SQLException) {
            val message = e.message ?: throw e
            val unique = message.contains("unique", ignoreCase = true) ||
                message.contains("2067") || message.contains("1555")
            if (!unique) throw e
        }
    }
}
