package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Shrunk name of Room's EntityDeleteOrUpdateAdapter: [a] binds an entity, [b] gives the UPDATE text. */
abstract class i<T> : EntityDeleteOrUpdateAdapter<T>() {
    abstract fun a(statement: SQLiteStatement, entity: T)

    abstract fun b(): String

    final override fun bind(statement: SQLiteStatement, entity: T) = a(statement, entity)

    final override fun createQuery(): String = b()

    /** handle */
    fun c(connection: SQLiteConnection, entity: T): Int = handle(connection, entity)

    /** handleMultiple */
    fun d(connection: SQLiteConnection, entities: Iterable<T>): Int = handleMultiple(connection, entities)
}
