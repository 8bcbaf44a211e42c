package app.variants

import J1.a_2

class DaoCallback(
    val dao: VariantDao,
    val values: List<Any?>,
    val kind: Int
    )  
: (a_2) -> Unit
 {
    override fun invoke(connection: a_2) {
        // Kind 0 inserts the values; any other kind, not only 1, deletes them.
        when (kind) {
            0 -> dao.insertAdapter.B(connection, values)
            else -> dao.deleteAdapter.B(connection, values)
        }
    }
}
