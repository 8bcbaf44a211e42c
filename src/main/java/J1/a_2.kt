package J1

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

/** Shrunk name of androidx.sqlite's SQLiteConnection; members as extensions (callers import J1.*). */
typealias a_2 = SQLiteConnection

/** prepare */
fun SQLiteConnection.d0(sql: String): SQLiteStatement = prepare(sql)

/** execSQL */
fun SQLiteConnection.j(sql: String) = execSQL(sql)
