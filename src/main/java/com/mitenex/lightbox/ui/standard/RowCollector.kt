package com.mitenex.lightbox.ui.standard

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/** Reads every row of a cursor, adding the text of column (kind - 1) to the list. */
class RowCollector(private val rows: MutableList<String>, private val kind: Int) : (SqlCursor) -> QueryResult<Unit> {
    override fun invoke(cursor: SqlCursor): QueryResult<Unit> {
        while (cursor.next().value) {
            cursor.getString(kind - 1)?.let { rows.add(it) }
        }
        return QueryResult.Unit
    }
}
