package app.cash.sqldelight.driver.android

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Shrunk member of sqldelight's Android statement (the served runtime's SqlPreparedStatement), as an extension
 * (Kotlin callers import it: `import app.cash.sqldelight.driver.android.a`): a = bindString.
 */
fun SqlPreparedStatement.a(index: Int, value: String?) = bindString(index, value)
