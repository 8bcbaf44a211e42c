package J1

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Shrunk name of androidx.sqlite.SQLiteConnection. Its shrunk members are the extensions below (Kotlin callers
 * import them: `import J1.d0`): d0 = prepare, j = execSQL.
 */
typealias a_2 = SQLiteConnection

fun SQLiteConnection.d0(sql: String): c_2 = prepare(sql)

fun SQLiteConnection.j(sql: String) = execSQL(sql)
