package app.sqlcache

import androidx.compose.foundation.layout.G_2
import app.records.RecordStore

/** The SQL-backed normalized cache at the end of the chain. */
class SqlRecordCache(@JvmField val store: RecordStore) : G_2()
