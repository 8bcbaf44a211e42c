package daoadapters

/** The list items' insert adapter (kind 2 of the merged one). */
typealias DaoInsertAdapter = app.dispatch3.InsertAdapter
