package daoadapters

/** The list items' update adapter (kind 2 of the merged one). */
typealias DaoUpdateAdapter = app.dispatch3.UpdateAdapter
