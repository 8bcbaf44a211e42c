package androidx.room.util

import androidx.collection.f_2
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Shrunk name of Room's util functions (DBUtil, TableInfo.read, StringUtil, SQLiteStatementUtil), mapped to the real ones. */
object a_2 {
    /** appendPlaceholders */
    @JvmStatic fun a(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)

    /** dropFtsSyncTriggers */
    @JvmStatic fun d(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    /** getColumnIndexOrThrow */
    @JvmStatic fun g(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** performSuspending */
    @JvmStatic suspend fun <R> o(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** TableInfo.read */
    @JvmStatic fun q(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    /** getTotalChangedRows */
    @JvmStatic fun k(connection: SQLiteConnection): Int = getTotalChangedRows(connection)

    /** getColumnIndex */
    @JvmStatic fun b(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /** performBlocking */
    @JvmStatic fun <R> m(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)

    /** Runs a DAO body (the suspending DAO method's wrapper). */
    @JvmStatic suspend fun <R> n(db: RoomDatabase, block: suspend () -> R): R = block()

    /** recursiveFetchArrayMap: loads [map] in chunks of 999 keys (SQLite's argument limit), copying the results back. */
    @JvmStatic fun <K : Any, V> r(map: f_2<K, V>, fetch: (f_2<K, V>) -> Unit) {
        val keys = map.keys.toList()
        for (chunk in keys.chunked(999)) {
            val part = f_2<K, V>(chunk.size)
            @Suppress("UNCHECKED_CAST") for (key in chunk) part.put(key, map[key] as V)
            fetch(part)
            @Suppress("UNCHECKED_CAST") for (key in chunk) map.put(key, part[key] as V)
        }
    }
}
