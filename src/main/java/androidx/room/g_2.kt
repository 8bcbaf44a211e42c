package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Shrunk name of Room's EntityInsertAdapter: [a] binds an entity, [c] gives the INSERT text. */
abstract class g_2<T> : EntityInsertAdapter<T>() {
    abstract fun a(statement: SQLiteStatement, entity: T)

    abstract fun c(): String

    final override fun bind(statement: SQLiteStatement, entity: T) = a(statement, entity)

    final override fun createQuery(): String = c()

    /** insertAndReturnId */
    fun g(connection: SQLiteConnection, entity: T): Long = insertAndReturnId(connection, entity)
}
