package app.cash.sqldelight.driver.android

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Shrunk name of sqldelight's Android statement, joined to the served runtime's SqlPreparedStatement. Its shrunk
 * members are the extensions below (Kotlin callers import them: `import app.cash.sqldelight.driver.android.a`):
 * a = bindString.
 */
typealias g_2 = SqlPreparedStatement

fun SqlPreparedStatement.a(index: Int, value: String?) = bindString(index, value)
