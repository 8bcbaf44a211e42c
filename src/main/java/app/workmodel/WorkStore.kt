package app.workmodel

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.WorkDatabase

/** The work database as the dispatched WorkManager tasks use it: its transaction calls and the work-spec statements. */
class WorkStore(@JvmField val database: WorkDatabase) {
    fun beginTransaction() = database.beginTransaction()
    fun setTransactionSuccessful() = database.setTransactionSuccessful()
    fun endTransaction() = database.endTransaction()
    fun workSpecDao() = WorkSpecStatements(database)
}

/** WorkSpecDao's reset of every unfinished work spec to "not scheduled". */
class WorkSpecStatements(@JvmField val database: RoomDatabase) {
    val resetScheduledStateStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)"
    }
}
