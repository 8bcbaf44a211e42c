package adapters

/** The one-table insert binders (kind 2 = outlets) under the name the outlets' DAO holder imports. */
typealias InsertAdapter = app.data.generated.TableInsertAdapter
