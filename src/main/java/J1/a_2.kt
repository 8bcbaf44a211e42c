package J1

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

/**
 * Shrunk members of androidx.sqlite.SQLiteConnection, as extensions (Kotlin callers
 * import them: `import J1.d0`): d0 = prepare, j = execSQL.
 */
fun SQLiteConnection.d0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteConnection.j(sql: String) = execSQL(sql)
