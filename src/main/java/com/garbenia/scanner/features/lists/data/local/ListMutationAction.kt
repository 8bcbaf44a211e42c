/*
 * Runs one of two single-statement writes against a list, picking the SQL by the operation code
 * each constructor sets, and always returns Unit.
 */
package com.garbenia.scanner.features.lists.data.local

import J1.b
import J1.b0
import J1.d0
import J1.p
import J1.Q
import androidx.sqlite.SQLiteConnection

/**
 * Operation 0 removes a product from a list, operation 1 renames a list.
 */
class ListMutationAction private constructor(
    val operation: Int,
    val listId: Int,
    val value: String,
) : (SQLiteConnection) -> Any? {
    /**
     * Both constructors take an Int and a String; the parameter order, list id first or name
     * first, decides between delete and rename.
     */
    constructor(listId: Int, productId: String) : this(0, listId, productId)

    constructor(name: String, listId: Int) : this(1, listId, name)

    override fun invoke(connection: SQLiteConnection): Any? {
        when (operation) {
            0 -> {
                // The delete requires both the list id and the product id to match, so the same
                // product in other lists is untouched.
                val _stmt = connection.d0("DELETE FROM listitem\n            WHERE listitem.list_id = ?\n            AND product_id = ?")
                try {
                    var _argIndex = 1
                    _stmt.b(_argIndex, listId.toLong())
                    _argIndex = 2
                    _stmt.p(_argIndex, value)
                    _stmt.b0()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _stmt = connection.d0("UPDATE list\n            SET name = ?\n            WHERE list.id = ?")
                try {
                    var _argIndex = 1
                    // Rename fills its placeholders in the opposite order: the name first, then
                    // the list id.
                    _stmt.p(_argIndex, value)
                    _argIndex = 2
                    _stmt.b(_argIndex, listId.toLong())
                    _stmt.b0()
                } finally {
                    _stmt.close()
                }
            }
        }
        return Unit
    }
}
