/*
 * Gives the database package its own name for the generated table insert adapter.
 */
package database

typealias EntityInsertBinder = app.data.generated.TableInsertAdapter
