/*
 * Runs one SQL statement on a given connection and returns an outcome chosen by kind. Kinds 0 and
 * 1 prepare the statement, bind every arg, read each row into a Product and return the list. Any
 * other kind binds the args, calls b0 once and returns what a_2.k gives for the connection. In
 * every branch the statement is closed in a finally block, so it is released even when binding or
 * reading throws.
 */
package app.variants

import J1.Q
import J1.b0
import J1.d0
import J1.p
import androidx.sqlite.SQLiteConnection
import app.product.model2.Product

// kinds 0 and 1 read variant rows, any other kind returns the number of changed rows
class VariantQuery(
    val sql: String,
    val kind: Int,
    val args: List<Any?>) 
:   (SQLiteConnection) -> Any?  {
    /**
     * The when is an expression, so the value of the chosen branch's try block is what invoke
     * returns.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when(kind) {
        
        0 -> {
            val stmt = connection.d0(sql)
            try {
                // Args bind in list order starting at position 1, matching SQLite's numbering of ?
                // parameters. Each arg must be a String: a null or any other type fails the cast
                // and throws before any row is read. An empty args list binds nothing.
                var index = 1
                for (value in args) {
                    stmt.p(index, value as String)
                    index++
                }
                // Positions come from the column names rather than a fixed order. They are fetched
                // once, before the loop, so every row reuses them.
                val _cursorIndexOfId: Int = androidx.room.util.a_2.g(stmt, "id")
                val _cursorIndexOfVariantParentId: Int = androidx.room.util.a_2.g(stmt, "variantParentId")
                val _cursorIndexOfName: Int = androidx.room.util.a_2.g(stmt, "name")
                val _cursorIndexOfVariantName: Int = androidx.room.util.a_2.g(stmt, "variantName")
                val _cursorIndexOfSku: Int = androidx.room.util.a_2.g(stmt, "sku")
                val _cursorIndexOfImageUrl: Int = androidx.room.util.a_2.g(stmt, "imageUrl")
                val _cursorIndexOfHasInventory: Int = androidx.room.util.a_2.g(stmt, "hasInventory")
                val _cursorIndexOfIsComposite: Int = androidx.room.util.a_2.g(stmt, "isComposite")
                val _cursorIndexOfDeleted: Int = androidx.room.util.a_2.g(stmt, "deleted")
                val _result: MutableList<Product> = mutableListOf()
                // One Product is added per pass while b0 returns true; when there are no rows, the
                // result is an empty list, not null.
                while (stmt.b0()) {
                    val _item: Product
                    val _tmpId: String
                    _tmpId = stmt.Q(_cursorIndexOfId)
                    val _tmpVariantParentId: String
                    _tmpVariantParentId = stmt.Q(_cursorIndexOfVariantParentId)
                    val _tmpName: String
                    _tmpName = stmt.Q(_cursorIndexOfName)
                    val _tmpVariantName: String
                    _tmpVariantName = stmt.Q(_cursorIndexOfVariantName)
                    val _tmpSku: String?
                    if (stmt.isNull(_cursorIndexOfSku)) {
                        // sku and imageUrl are the only columns checked for NULL. The four other
                        // text columns are read directly into non-null Strings.
                        _tmpSku = null
                    } else {
                        _tmpSku = stmt.Q(_cursorIndexOfSku)
                    }
                    val _tmpImageUrl: String?
                    if (stmt.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = stmt.Q(_cursorIndexOfImageUrl)
                    }
                    val _tmpHasInventory: Boolean
                    // Flags are stored as integers, and any non-zero value is true, so 1 or 2 read
                    // as true and 0 as false. The value is narrowed to Int first, so only its low
                    // 32 bits count.
                    _tmpHasInventory = stmt.getLong(_cursorIndexOfHasInventory).toInt() != 0
                    val _tmpIsComposite: Boolean
                    _tmpIsComposite = stmt.getLong(_cursorIndexOfIsComposite).toInt() != 0
                    val _tmpDeleted: Boolean
                    _tmpDeleted = stmt.getLong(_cursorIndexOfDeleted).toInt() != 0
                    // Arguments are passed by position, and six of them are strings, so this order
                    // must match Product's constructor. Swapping name and variantName, for
                    // example, would still compile but would silently swap those fields.
                    _item =
                        Product(_tmpId,_tmpVariantParentId,_tmpName,_tmpVariantName,_tmpSku,_tmpImageUrl,_tmpHasInventory,_tmpIsComposite,_tmpDeleted)
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs on success and on any exception from binding or reading, after the result
                // list has been built.
                stmt.close()
            }
        }
        // Kind 1 reads the same nine columns into Products in the same way as kind 0; a change to
        // one branch's mapping is not carried over to the other.
        1 -> {
            val stmt = connection.d0(sql)
            try {
                var index = 1
                for (value in args) {
                    stmt.p(index, value as String)
                    index++
                }
                val _cursorIndexOfId: Int = androidx.room.util.a_2.g(stmt, "id")
                val _cursorIndexOfVariantParentId: Int = androidx.room.util.a_2.g(stmt, "variantParentId")
                val _cursorIndexOfName: Int = androidx.room.util.a_2.g(stmt, "name")
                val _cursorIndexOfVariantName: Int = androidx.room.util.a_2.g(stmt, "variantName")
                val _cursorIndexOfSku: Int = androidx.room.util.a_2.g(stmt, "sku")
                val _cursorIndexOfImageUrl: Int = androidx.room.util.a_2.g(stmt, "imageUrl")
                val _cursorIndexOfHasInventory: Int = androidx.room.util.a_2.g(stmt, "hasInventory")
                val _cursorIndexOfIsComposite: Int = androidx.room.util.a_2.g(stmt, "isComposite")
                val _cursorIndexOfDeleted: Int = androidx.room.util.a_2.g(stmt, "deleted")
                val _result: MutableList<Product> = mutableListOf()
                while (stmt.b0()) {
                    val _item: Product
                    val _tmpId: String
                    _tmpId = stmt.Q(_cursorIndexOfId)
                    val _tmpVariantParentId: String
                    _tmpVariantParentId = stmt.Q(_cursorIndexOfVariantParentId)
                    val _tmpName: String
                    _tmpName = stmt.Q(_cursorIndexOfName)
                    val _tmpVariantName: String
                    _tmpVariantName = stmt.Q(_cursorIndexOfVariantName)
                    val _tmpSku: String?
                    if (stmt.isNull(_cursorIndexOfSku)) {
                        _tmpSku = null
                    } else {
                        _tmpSku = stmt.Q(_cursorIndexOfSku)
                    }
                    val _tmpImageUrl: String?
                    if (stmt.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = stmt.Q(_cursorIndexOfImageUrl)
                    }
                    val _tmpHasInventory: Boolean
                    _tmpHasInventory = stmt.getLong(_cursorIndexOfHasInventory).toInt() != 0
                    val _tmpIsComposite: Boolean
                    _tmpIsComposite = stmt.getLong(_cursorIndexOfIsComposite).toInt() != 0
                    val _tmpDeleted: Boolean
                    _tmpDeleted = stmt.getLong(_cursorIndexOfDeleted).toInt() != 0
                    _item =
                        Product(_tmpId,_tmpVariantParentId,_tmpName,_tmpVariantName,_tmpSku,_tmpImageUrl,_tmpHasInventory,_tmpIsComposite,_tmpDeleted)
                    _result.add(_item)
                }
                _result
            } finally {
                stmt.close()
            }
        }
        else -> {
            // Unlike kinds 0 and 1, no columns are read and no Products are built here.
            val stmt = connection.d0(sql)
            try {
                var index = 1
                for (value in args) {
                    stmt.p(index, value as String)
                    index++
                }
                // b0 is called once and its result is ignored; what invoke returns for these kinds
                // is the value of the next call, a_2.k(connection).
                stmt.b0()
                androidx.room.util.a_2.k(connection)
            } finally {
                stmt.close()
            }
        }
    }
}
