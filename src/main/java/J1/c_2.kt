package J1

import androidx.sqlite.SQLiteStatement

/** Shrunk name of androidx.sqlite's SQLiteStatement; members as extensions (callers import J1.*). */
typealias c_2 = SQLiteStatement

/** bindText */
fun SQLiteStatement.p(index: Int, value: String) = bindText(index, value)

/** bindLong */
fun SQLiteStatement.b(index: Int, value: Long) = bindLong(index, value)

/** bindNull */
fun SQLiteStatement.d(index: Int) = bindNull(index)

/** step */
fun SQLiteStatement.b0(): Boolean = step()

/** getText */
fun SQLiteStatement.Q(index: Int): String = getText(index)
