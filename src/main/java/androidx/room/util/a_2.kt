/*
 * Static entry points that forward to Room's utility functions, plus a helper that runs a fetch
 * over an ArrayMap in slices of at most 999 keys and writes the results back.
 */
package androidx.room.util

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Shrunk Room utilities as the hand-written DAOs call them: g = getColumnIndexOrThrow, b = getColumnIndex,
 * a = appendPlaceholders, d = dropFtsSyncTriggers, k = getTotalChangedRows, q = TableInfo.read,
 * r = recursiveFetchArrayMap, m = performBlocking, n = performInTransactionSuspending, o = performSuspending.
 */
object a_2 {
    @JvmStatic
    fun g(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun b(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /**
     * Takes count before builder, the reverse of appendPlaceholders' order.
     */
    @JvmStatic
    fun a(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)

    @JvmStatic
    fun d(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    @JvmStatic
    fun k(connection: SQLiteConnection): Int = getTotalChangedRows(connection)

    @JvmStatic
    fun q(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    @JvmStatic
    fun <K : Any, V> r(map: ArrayMap<K, V>, fetch: (ArrayMap<K, V>) -> Unit) {
        // Keys are copied into a list first, so the map is not iterated while values are written
        // back. Example: 2,500 keys give slices of 999, 999 and 502; each slice is copied into its
        // own ArrayMap, handed to fetch, and its values put back under the same keys, so an empty
        // map makes no fetch call.
        val keys = map.keys.toList()
        for (chunk in keys.chunked(999)) {
            val part = ArrayMap<K, V>(chunk.size)
            @Suppress("UNCHECKED_CAST") for (key in chunk) part.put(key, map[key] as V)
            fetch(part)
            @Suppress("UNCHECKED_CAST") for (key in chunk) map.put(key, part[key] as V)
        }
    }

    @JvmStatic
    fun <R> m(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

    suspend fun <R> n(db: RoomDatabase, block: suspend () -> R): R = performInTransactionSuspending(db, block)

    suspend fun <R> o(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
