/*
 * Runs one of VariantDao's two adapters on a connection with the stored values: kind 0 selects
 * insertAdapter, and every other kind selects deleteAdapter.
 */
package app.variants

import androidx.sqlite.SQLiteConnection

class DaoCallback(
    val dao: VariantDao,
    val values: List<Any?>,
    val kind: Int
    )  
: (SQLiteConnection) -> Unit
 {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> dao.insertAdapter.B(connection, values)
            else -> dao.deleteAdapter.B(connection, values)
        }
    }
}
