/*
 * Runs a read for a single transfer id against an open connection and maps the rows into model
 * objects. The kind chooses the shape: 0 returns one Transfer or null, and any other value returns
 * a map from transfer id to its products with quantities. The class is a function of
 * SQLiteConnection so the repository can hand it to performSuspending and then cast the Any?
 * result back to the expected type. Each branch prepares its statement, binds the id to the only
 * placeholder, resolves column indexes by name and steps through the rows. It closes the statement
 * in a finally block, so the statement is released on success and on error. Dates and decimals are
 * rebuilt through the DAO's Converters.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.product.model2.Product
import converters.Converters
import transfer.Transfer
import transfer.TransferProductWithQuantity

/**
 * Reads transfer data for one transfer id.
 * Kind 0 loads the transfer row, any other kind loads its items joined with their products,
 * grouped by transfer id.
 */
class TransferQuery(
    val transferId: String,
    val dao: TransfersDao,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * The return type is Any? because the two branches produce unrelated types; callers must cast
     * to the type that matches the kind they constructed.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val sql = "SELECT * FROM transfers WHERE id = ? LIMIT 1"
                val stmt = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    stmt.bindText(_argIndex, transferId)
                    // Column indexes are resolved before the first step, so a missing column
                    // throws here instead of producing a partial object.
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfDestOutletId = getColumnIndexOrThrow(stmt, "dest_outlet_id")
                    val _columnIndexOfSrcOutletId = getColumnIndexOrThrow(stmt, "src_outlet_id")
                    val _columnIndexOfTransferNumber = getColumnIndexOrThrow(stmt, "transfer_number")
                    val _columnIndexOfDueAt = getColumnIndexOrThrow(stmt, "due_at")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "created_at")
                    val _result: Transfer?
                    if (stmt.step()) {
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpDestOutletId: String?
                        if (stmt.isNull(_columnIndexOfDestOutletId)) {
                            _tmpDestOutletId = null
                        } else {
                            _tmpDestOutletId = stmt.getText(_columnIndexOfDestOutletId)
                        }
                        val _tmpSrcOutletId: String?
                        if (stmt.isNull(_columnIndexOfSrcOutletId)) {
                            _tmpSrcOutletId = null
                        } else {
                            _tmpSrcOutletId = stmt.getText(_columnIndexOfSrcOutletId)
                        }
                        val _tmpTransferNumber: String
                        _tmpTransferNumber = stmt.getText(_columnIndexOfTransferNumber)
                        val _tmpDueAt: String?
                        if (stmt.isNull(_columnIndexOfDueAt)) {
                            _tmpDueAt = null
                        } else {
                            _tmpDueAt = stmt.getText(_columnIndexOfDueAt)
                        }
                        val _tmpCreatedAt: Long?
                        if (stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                        }
                        val kTempConverter0: Converters = dao.converter
                        // created_at is read as a nullable Long and passed to toDate, the
                        // read-side counterpart of the toTimestamp call in the adapters.
                        val _tmpCreatedAt2 = kTempConverter0.toDate(_tmpCreatedAt)
                        _result = Transfer(_tmpId, _tmpDestOutletId, _tmpSrcOutletId, _tmpTransferNumber, _tmpDueAt, _tmpCreatedAt2)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // Rows come back ordered by item creation time, then product name, then variant
                // name. The lists below keep that order because items are appended as rows arrive.
                // With SELECT * over both tables, every column is found by name.
                val sql = "SELECT * FROM transferitem\n            JOIN products\n            ON products.id = transferitem.product_id\n            WHERE transferitem.transfer_id = ?\n            ORDER BY transferitem.created_at ASC,\n            products.name ASC,\n            products.variantName ASC"
                val stmt = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    stmt.bindText(_argIndex, transferId)
                    val _columnIndexOfTransferId = getColumnIndexOrThrow(stmt, "transfer_id")
                    val _columnIndexOfProductId = getColumnIndexOrThrow(stmt, "product_id")
                    val _columnIndexOfCount = getColumnIndexOrThrow(stmt, "count")
                    val _columnIndexOfSupplyPrice = getColumnIndexOrThrow(stmt, "supply_price")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(stmt, "created_at")
                    // id is read into the Product built below, not into the item; the item's own
                    // productId comes from the product_id column.
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfVariantParentId = getColumnIndexOrThrow(stmt, "variantParentId")
                    val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _columnIndexOfVariantName = getColumnIndexOrThrow(stmt, "variantName")
                    val _columnIndexOfSku = getColumnIndexOrThrow(stmt, "sku")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(stmt, "imageUrl")
                    val _columnIndexOfHasInventory = getColumnIndexOrThrow(stmt, "hasInventory")
                    val _columnIndexOfIsComposite = getColumnIndexOrThrow(stmt, "isComposite")
                    val _columnIndexOfDeleted = getColumnIndexOrThrow(stmt, "deleted")
                    // LinkedHashMap keeps keys in first-seen order, and because the WHERE clause
                    // fixes transfer_id the map holds at most one key. For example, two matching
                    // rows for transfer T1 give {T1: [first item, second item]}. No matching rows
                    // give an empty map, not T1 with an empty list.
                    val _result = LinkedHashMap<String, MutableList<TransferProductWithQuantity>>()
                    while (stmt.step()) {
                        val _tmpKey: String
                        _tmpKey = stmt.getText(_columnIndexOfTransferId)
                        val _tmpItemsCollection: MutableList<TransferProductWithQuantity>
                        // The list for a key is created on that key's first row and reused for
                        // every later row with the same key.
                        if (_result.containsKey(_tmpKey)) {
                            _tmpItemsCollection = _result.getValue(_tmpKey)
                        } else {
                            val _newItemsCollection: MutableList<TransferProductWithQuantity> = ArrayList<TransferProductWithQuantity>()
                            _result.put(_tmpKey, _newItemsCollection)
                            _tmpItemsCollection = _newItemsCollection
                        }
                        // A row whose joined columns are all null only registers the transfer key.
                        if (!stmt.isNull(_columnIndexOfProductId) || !stmt.isNull(_columnIndexOfCount) || !stmt.isNull(_columnIndexOfSupplyPrice) || !stmt.isNull(_columnIndexOfCreatedAt) || !stmt.isNull(_columnIndexOfId) || !stmt.isNull(_columnIndexOfVariantParentId) || !stmt.isNull(_columnIndexOfName) || !stmt.isNull(_columnIndexOfVariantName) || !stmt.isNull(_columnIndexOfSku) || !stmt.isNull(_columnIndexOfImageUrl) || !stmt.isNull(_columnIndexOfHasInventory) || !stmt.isNull(_columnIndexOfIsComposite) || !stmt.isNull(_columnIndexOfDeleted)) {
                            // From here on, product_id, count, id, variantParentId, name and
                            // variantName are read with getText without a null check. The mapping
                            // therefore expects them to be present on every row that passes the
                            // test above.
                            val productId: String
                            productId = stmt.getText(_columnIndexOfProductId)
                            val _tmpCount: String
                            _tmpCount = stmt.getText(_columnIndexOfCount)
                            val kTempConverter0: Converters = dao.converter
                            // count is read as non-null text and converted with toBigDecimal;
                            // supply_price below takes the same converter path but may be null.
                            val _tmpCount2 = kTempConverter0.toBigDecimal(_tmpCount)
                            val _tmpSupplyPrice: String?
                            if (stmt.isNull(_columnIndexOfSupplyPrice)) {
                                _tmpSupplyPrice = null
                            } else {
                                _tmpSupplyPrice = stmt.getText(_columnIndexOfSupplyPrice)
                            }
                            val _tmpSupplyPrice2 = kTempConverter0.toBigDecimal(_tmpSupplyPrice)
                            val _tmpCreatedAt: Long?
                            if (stmt.isNull(_columnIndexOfCreatedAt)) {
                                _tmpCreatedAt = null
                            } else {
                                _tmpCreatedAt = stmt.getLong(_columnIndexOfCreatedAt)
                            }
                            val _tmpCreatedAt2 = kTempConverter0.toDate(_tmpCreatedAt)
                            val _tmpId: String
                            _tmpId = stmt.getText(_columnIndexOfId)
                            val _tmpVariantParentId: String
                            _tmpVariantParentId = stmt.getText(_columnIndexOfVariantParentId)
                            val _tmpName: String
                            _tmpName = stmt.getText(_columnIndexOfName)
                            val _tmpVariantName: String
                            _tmpVariantName = stmt.getText(_columnIndexOfVariantName)
                            val _tmpSku: String?
                            if (stmt.isNull(_columnIndexOfSku)) {
                                _tmpSku = null
                            } else {
                                _tmpSku = stmt.getText(_columnIndexOfSku)
                            }
                            val _tmpImageUrl: String?
                            if (stmt.isNull(_columnIndexOfImageUrl)) {
                                _tmpImageUrl = null
                            } else {
                                _tmpImageUrl = stmt.getText(_columnIndexOfImageUrl)
                            }
                            val _tmpHasInventory: Boolean
                            val _tmp: Int
                            // Booleans are stored as integers and any nonzero value is true, so 1
                            // and 2 both give true and only 0 gives false.
                            _tmp = stmt.getLong(_columnIndexOfHasInventory).toInt()
                            _tmpHasInventory = _tmp != 0
                            val _tmpIsComposite: Boolean
                            val _tmp_1: Int
                            _tmp_1 = stmt.getLong(_columnIndexOfIsComposite).toInt()
                            _tmpIsComposite = _tmp_1 != 0
                            val _tmpDeleted: Boolean
                            val _tmp_2: Int
                            _tmp_2 = stmt.getLong(_columnIndexOfDeleted).toInt()
                            _tmpDeleted = _tmp_2 != 0
                            val _tmpProduct: Product = Product(_tmpId, _tmpVariantParentId, _tmpName, _tmpVariantName, _tmpSku, _tmpImageUrl, _tmpHasInventory, _tmpIsComposite, _tmpDeleted)
                            // Each item pairs the joined Product with the parsed count, the supply
                            // price, the row's product_id and its creation date.
                            val _item = TransferProductWithQuantity(_tmpProduct, _tmpCount2, _tmpSupplyPrice2, productId, _tmpCreatedAt2)
                            _tmpItemsCollection.add(_item)
                        }
                    }
                    // The mutable map is returned as is; the repository casts it to Map<String,
                    // List<TransferProductWithQuantity>>.
                    return _result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
