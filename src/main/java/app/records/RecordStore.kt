package app.records

import app.sqldb.RecordDatabase

/** The queries of the records table. */
class RecordStore(@JvmField val database: RecordDatabase)
