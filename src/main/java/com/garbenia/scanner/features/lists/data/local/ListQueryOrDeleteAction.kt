/*
 * Performs one of three statements keyed by a single list id, chosen by the operation code passed
 * in. Deleting a list's items and deleting the list row are separate operations, so removing both
 * takes two invocations. The deletes return Unit, while the lookup returns a ProductListMetadata
 * or null, so callers cast according to the operation they chose.
 */
package com.garbenia.scanner.features.lists.data.local

import J1.b
import J1.b0
import J1.d0
import J1.p
import J1.Q
import androidx.sqlite.SQLiteConnection
import app.productlist.ProductListMetadata

/**
 * Operation 0 deletes the items of a list, 1 deletes the list itself,
 * any other value loads the list's metadata (or null when it does not exist).
 */
class ListQueryOrDeleteAction(
    val listId: Int,
    val operation: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        when (operation) {
            0 -> {
                // Removes every item row of the list but leaves the list row itself.
                val _stmt = connection.d0("DELETE FROM listitem WHERE list_id = ?")
                try {
                    var _argIndex = 1
                    _stmt.b(_argIndex, listId.toLong())
                    _stmt.b0()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                val _stmt = connection.d0("DELETE FROM list WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.b(_argIndex, listId.toLong())
                    _stmt.b0()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                // LIMIT 1 reads at most one row; an id matching nothing gives null.
                val _stmt = connection.d0("SELECT * FROM list WHERE id = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _stmt.b(_argIndex, listId.toLong())
                    val _columnIndexOfName = androidx.room.util.a_2.g(_stmt, "name")
                    val _columnIndexOfCreatedAt = androidx.room.util.a_2.g(_stmt, "created_at")
                    val _columnIndexOfId = androidx.room.util.a_2.g(_stmt, "id")
                    val _result = if (_stmt.b0()) {
                        val _tmpName: String
                        _tmpName = _stmt.Q(_columnIndexOfName)
                        val _tmpCreatedAt: String
                        // created_at is read here as a String, unlike the Long-to-Date conversion
                        // used for listitem rows.
                        _tmpCreatedAt = _stmt.Q(_columnIndexOfCreatedAt)
                        val _tmp_1: ProductListMetadata
                        _tmp_1 =
                            ProductListMetadata(_tmpName, _tmpCreatedAt)
                        // The id is not a constructor argument, so it is set on the object after
                        // construction and narrowed from Long to Int.
                        _tmp_1.id = _stmt.getLong(_columnIndexOfId).toInt()
                        _tmp_1
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
