package app.sqldb

import app.cash.sqldelight.db.SqlDriver

/** The records database on a SQLDelight driver. */
class RecordDatabase(@JvmField val driver: SqlDriver)
