package J1

import androidx.sqlite.SQLiteStatement

/**
 * Shrunk members of androidx.sqlite.SQLiteStatement, as extensions (Kotlin callers
 * import them: `import J1.p`): p = bindText, b = bindLong, d = bindNull, Q = getText, b0 = step.
 */
fun SQLiteStatement.p(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.b(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.d(index: Int) = bindNull(index)

fun SQLiteStatement.Q(index: Int): String = getText(index)

fun SQLiteStatement.b0(): Boolean = step()
