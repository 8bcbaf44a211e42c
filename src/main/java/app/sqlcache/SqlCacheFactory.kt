package app.sqlcache

import app.cash.sqldelight.db.SqlDriver

/** Builds the SQL normalized cache on the given driver. */
class SqlCacheFactory(@JvmField val driver: SqlDriver)
