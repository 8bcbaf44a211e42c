package adapters

/** The one-table update binders (kind 2 = outlets) under the name the outlets' DAO holder imports. */
typealias UpdateAdapter = app.data.generated.EntityUpdateAdapter
