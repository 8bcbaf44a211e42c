package K1

import androidx.sqlite.db.SupportSQLiteDatabase

// execSQL on the open SQLite database a Room migration runs on, under its shrunk name.
fun SupportSQLiteDatabase.j(sql: String) = execSQL(sql)
