package androidx.room.util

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
}
