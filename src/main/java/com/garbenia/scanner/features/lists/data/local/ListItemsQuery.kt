/*
 * Runs a join of list items with products for one list id and turns the rows into a map from list
 * id to ProductWithQuantity entries. Column positions are looked up by name once. Each row is then
 * decoded field by field: text quantities become BigDecimal, the Long created_at goes through
 * Converters.longToDate, and integer flags become Booleans. The statement is closed in every
 * outcome, including when a required value is missing.
 */
package com.garbenia.scanner.features.lists.data.local

import J1.b
import J1.b0
import J1.d0
import J1.p
import J1.Q
import androidx.sqlite.SQLiteConnection
import converters.Converters
import java.math.BigDecimal
import java.util.Date
import app.productlist.ProductWithQuantity
import app.product.model2.Product

/**
 * Loads the products of a list, grouped by list id, ordered by the time they were added
 * and then by product and variant name.
 */
class ListItemsQuery(
    val listId: Int,
    val thisListsDao: ListsDao,
    val operation: Int,
) : (SQLiteConnection) -> Map<Int, List<ProductWithQuantity>> {
    /**
     * Rows arrive already sorted by the SQL, and entries are appended in row order, so each list
     * keeps that ordering.
     */
    override fun invoke(connection: SQLiteConnection): Map<Int, List<ProductWithQuantity>> {
        // Both operation codes produce the same query; the strings differ only in the case of the
        // WHERE keyword, which SQLite ignores.
        val _sql = when (operation) {
            0 -> "SELECT * FROM listitem\n            JOIN products\n            ON products.id = listitem.product_id\n            WHERE listitem.list_id = ?\n            ORDER BY listitem.created_at ASC,\n            products.name ASC,\n            products.variantName ASC"
            else -> "SELECT * FROM listitem\n            JOIN products\n            ON products.id = listitem.product_id\n            where listitem.list_id = ?\n            ORDER BY listitem.created_at ASC,\n            products.name ASC,\n            products.variantName ASC"
        }
        val _stmt = connection.d0(_sql)
        try {
            var _argIndex = 1
            // The single placeholder is the list id, widened to Long at index 1.
            _stmt.b(_argIndex, listId.toLong())
            // Indexes are resolved once before the loop so every row reuses them; the SELECT *
            // over the join supplies columns from both listitem and products.
            val _columnIndexOfListId = androidx.room.util.a_2.g(_stmt, "list_id")
            val _columnIndexOfProductId = androidx.room.util.a_2.g(_stmt, "product_id")
            val _columnIndexOfQuantity = androidx.room.util.a_2.g(_stmt, "quantity")
            val _columnIndexOfSupplyPrice = androidx.room.util.a_2.g(_stmt, "supply_price")
            val _columnIndexOfCreatedAt = androidx.room.util.a_2.g(_stmt, "created_at")
            val _columnIndexOfId = androidx.room.util.a_2.g(_stmt, "id")
            val _columnIndexOfVariantParentId = androidx.room.util.a_2.g(_stmt, "variantParentId")
            val _columnIndexOfName = androidx.room.util.a_2.g(_stmt, "name")
            val _columnIndexOfVariantName = androidx.room.util.a_2.g(_stmt, "variantName")
            val _columnIndexOfSku = androidx.room.util.a_2.g(_stmt, "sku")
            val _columnIndexOfImageUrl = androidx.room.util.a_2.g(_stmt, "imageUrl")
            val _columnIndexOfHasInventory = androidx.room.util.a_2.g(_stmt, "hasInventory")
            val _columnIndexOfIsComposite = androidx.room.util.a_2.g(_stmt, "isComposite")
            val _columnIndexOfDeleted = androidx.room.util.a_2.g(_stmt, "deleted")
            // mutableMapOf keeps insertion order. Every row matches the one bound list id, so the
            // map ends with at most one key and is empty when the list has no items.
            val _result = mutableMapOf<Int, MutableList<ProductWithQuantity>>()
            while (_stmt.b0()) {
                val _tmpListId: Int
                _tmpListId = _stmt.getLong(_columnIndexOfListId).toInt()
                val _tmpKey: Int
                _tmpKey = _tmpListId
                val _tmpValue: MutableList<ProductWithQuantity>
                // The first row for a list id creates and stores its list; later rows find and
                // extend that same instance.
                val _value = _result.getOrElse(_tmpKey, {
                    val _newList = mutableListOf<ProductWithQuantity>()
                    _result[_tmpKey] = _newList
                    _newList
                })
                _tmpValue = _value
                // A row with every mapped column null is skipped, but only after the list for its
                // id was created above, so such rows can still leave an entry holding an empty
                // list.
                if (_stmt.isNull(_columnIndexOfProductId)
                    && _stmt.isNull(_columnIndexOfQuantity)
                    && _stmt.isNull(_columnIndexOfSupplyPrice)
                    && _stmt.isNull(_columnIndexOfCreatedAt)
                    && _stmt.isNull(_columnIndexOfId)
                    && _stmt.isNull(_columnIndexOfVariantParentId)
                    && _stmt.isNull(_columnIndexOfName)
                    && _stmt.isNull(_columnIndexOfVariantName)
                    && _stmt.isNull(_columnIndexOfSku)
                    && _stmt.isNull(_columnIndexOfImageUrl)
                    && _stmt.isNull(_columnIndexOfHasInventory)
                    && _stmt.isNull(_columnIndexOfIsComposite)
                    && _stmt.isNull(_columnIndexOfDeleted)) {
                    continue
                }
                val _tmpProduct: Product?
                val _tmpProductId: String
                _tmpProductId = _stmt.Q(_columnIndexOfProductId)
                val _tmpQuantity: BigDecimal
                val _tmp: String
                _tmp = _stmt.Q(_columnIndexOfQuantity)
                // Quantity arrives as a String and becomes a BigDecimal through
                // Converters.stringToBigDecimal, matching the bigDecimalToString used when the
                // quantity is written.
                _tmpQuantity = Converters.stringToBigDecimal(_tmp)
                val _tmpSupplyPrice: String?
                if (_stmt.isNull(_columnIndexOfSupplyPrice)) {
                    _tmpSupplyPrice = null
                } else {
                    val _tmp_2: String
                    _tmp_2 = _stmt.Q(_columnIndexOfSupplyPrice)
                    _tmpSupplyPrice = _tmp_2
                }
                val _tmpCreatedAt: Date
                val _tmp_3: Long?
                val _tmp_4: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                _tmp_3 = _tmp_4
                val _tmp_5: Date?
                _tmp_5 = Converters.longToDate(_tmp_3)
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpCreatedAt = _tmp_5
                }
                val _tmpId: String
                _tmpId = _stmt.Q(_columnIndexOfId)
                val _tmpVariantParentId: String?
                val _tmp_6: String
                _tmp_6 = _stmt.Q(_columnIndexOfVariantParentId)
                _tmpVariantParentId = _tmp_6
                val _tmpName_1: String
                _tmpName_1 = _stmt.Q(_columnIndexOfName)
                val _tmpVariantName: String
                _tmpVariantName = _stmt.Q(_columnIndexOfVariantName)
                val _tmpSku: String?
                if (_stmt.isNull(_columnIndexOfSku)) {
                    _tmpSku = null
                } else {
                    val _tmp_7: String
                    _tmp_7 = _stmt.Q(_columnIndexOfSku)
                    _tmpSku = _tmp_7
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    val _tmp_8: String
                    _tmp_8 = _stmt.Q(_columnIndexOfImageUrl)
                    _tmpImageUrl = _tmp_8
                }
                val _tmpHasInventory: Boolean
                val _tmp_9: Int
                // Flags are integers where any nonzero value counts as true, so 1 or 2 give true
                // and only 0 gives false.
                _tmp_9 = _stmt.getLong(_columnIndexOfHasInventory).toInt()
                _tmpHasInventory = _tmp_9 != 0
                val _tmpIsComposite: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsComposite).toInt()
                _tmpIsComposite = _tmp_10 != 0
                val _tmpDeleted: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                _tmpDeleted = _tmp_11 != 0
                // Product gets the products side of the join in constructor order: id,
                // variantParentId, name, variantName, sku, imageUrl and the three flags.
                _tmpProduct = Product(
                    _tmpId,
                    _tmpVariantParentId,
                    _tmpName_1,
                    _tmpVariantName,
                    _tmpSku,
                    _tmpImageUrl,
                    _tmpHasInventory,
                    _tmpIsComposite,
                    _tmpDeleted,
                )
                // The listitem side supplies quantity, supply price, product_id and created_at
                // alongside the built product.
                _tmpValue.add(
                    ProductWithQuantity(
                        _tmpProduct,
                        _tmpQuantity,
                        _tmpSupplyPrice,
                        _tmpProductId,
                        _tmpCreatedAt,
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
