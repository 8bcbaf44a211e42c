package app.data.generated

/** The insert side of the brands, tags, outlets, product types and suppliers upserts. */
typealias EntityInsertBinder = TableInsertAdapter
