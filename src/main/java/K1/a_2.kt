package K1

import androidx.sqlite.db.SupportSQLiteDatabase

// Shrunk name of the open SQLite database a Room migration runs on, and its execSQL.
typealias a_2 = SupportSQLiteDatabase

fun SupportSQLiteDatabase.j(sql: String) = execSQL(sql)
