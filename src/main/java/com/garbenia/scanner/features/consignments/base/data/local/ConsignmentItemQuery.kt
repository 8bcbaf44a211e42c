/*
 * Looks up one consignment item by consignmentId and productId on a given SQLiteConnection and
 * maps the first matching row to a model object, or returns null when nothing matches. Kind 0
 * skips rows marked deleted and pairs the item with its Product, loading products through
 * dao.loadProductsInto between two passes over the same statement. Any other kind reads the row as
 * it is, deleted or not, and returns a bare ConsignmentItem. Each branch closes its statement in a
 * finally block, so the statement is released both on return and on throw.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converters.Converters
import java.math.BigDecimal
import java.util.Date
import app.consignments.model.ConsignmentItem
import app.consignments.model.ConsignmentItemAndProduct
import app.product.model2.Product

/**
 * The return type is Any? because the two kinds yield different classes:
 * ConsignmentItemAndProduct? for kind 0 and ConsignmentItem? otherwise, so callers must cast
 * according to the kind they built.
 */
class ConsignmentItemQuery(
    val consignmentId: String,
    val productId: String,
    val dao: ConsignmentItemsDao_Impl,
    val kind: Int,
) : Function1<
        SQLiteConnection,
        Any?,
        > {
    override fun invoke(_connection: SQLiteConnection): Any? {
      when (kind) {
        0 -> {
          val _sql: String = "SELECT * FROM consignmentitems WHERE deleted = 0 AND consignmentId = ? AND productId = ?"
          val _stmt: SQLiteStatement = _connection.d0(_sql)
          try {
            var _argIndex: Int = 1
            _stmt.p(_argIndex, consignmentId)
            _argIndex = 2
            _stmt.p(_argIndex, productId)
            // These index values are computed once per call and reused for every row read below.
            val _columnIndexOfConsignmentId: Int = androidx.room.util.a_2.g(_stmt,
                "consignmentId")
            val _columnIndexOfProductId: Int = androidx.room.util.a_2.g(_stmt, "productId")
            val _columnIndexOfCount: Int = androidx.room.util.a_2.g(_stmt, "count")
            val _columnIndexOfUpdatedAt: Int = androidx.room.util.a_2.g(_stmt, "updatedAt")
            val _columnIndexOfDeleted: Int = androidx.room.util.a_2.g(_stmt, "deleted")
            val _columnIndexOfHasBeenCounted: Int = androidx.room.util.a_2.g(_stmt,
                "hasBeenCounted")
            // Starts empty. The first loop records each matching row's productId as a key mapped
            // to null, so duplicate ids collapse into one entry before products are fetched.
            val _productIdKeysCollection: androidx.collection.ArrayMap<String, Product?> =
                androidx.collection.ArrayMap<String, Product?>(0)
            while (_stmt.b0()) {
              val _productIdKey: String = _stmt.Q(_columnIndexOfProductId)
              _productIdKeysCollection.put(_productIdKey, null)
            }
            // The key-collecting loop has already run through the rows, so the statement is reset
            // before the if below reads the first row again.
            _stmt.reset()
            // Fills the map's null values with Product objects for ids found in the products
            // table; ids with no products row stay null.
            dao.loadProductsInto(_connection, _productIdKeysCollection)
            val _result: ConsignmentItemAndProduct?
            if (_stmt.b0()) {
              val _item: ConsignmentItem
              val _tmpConsignmentId: String
              _tmpConsignmentId = _stmt.Q(_columnIndexOfConsignmentId)
              val _tmpProductId: String
              _tmpProductId = _stmt.Q(_columnIndexOfProductId)
              val _tmpCount: BigDecimal
              val _tmp: String
              _tmp = _stmt.Q(_columnIndexOfCount)
              _tmpCount = Converters.stringToBigDecimal(_tmp)
              val _tmpUpdatedAt: Date
              val _tmp_1: Date?
              val _tmp_2: Long?
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
              }
              _tmp_1 = Converters.timestampToDate(_tmp_2)
              // A NULL updatedAt column, or a null result from the converter, makes error() throw
              // IllegalStateException instead of returning a partial item.
              if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.Date', but it was NULL.")
              } else {
                _tmpUpdatedAt = _tmp_1
              }
              val _tmpDeleted: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_columnIndexOfDeleted).toInt()
              // Any nonzero value counts as true, so a stored 2 maps to deleted = true, and only 0
              // maps to false.
              _tmpDeleted = _tmp_3 != 0
              val _tmpHasBeenCounted: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfHasBeenCounted).toInt()
              _tmpHasBeenCounted = _tmp_4 != 0
              _item = ConsignmentItem(
                consignmentId = _tmpConsignmentId,
                productId = _tmpProductId,
                count = _tmpCount,
                updatedAt = _tmpUpdatedAt,
                deleted = _tmpDeleted,
                hasBeenCounted = _tmpHasBeenCounted,
              )
              val _tmpProduct: Product?
              val _key: String = _stmt.Q(_columnIndexOfProductId)
              val _tmp_5: Product?
              _tmp_5 = _productIdKeysCollection.get(_key)
              _tmpProduct = _tmp_5
              _result = ConsignmentItemAndProduct(
                consignmentItem = _item,
                product = _tmpProduct,
              )
            } else {
              _result = null
            }
            return _result
          } finally {
            _stmt.close()
          }
        }
        else -> {
          // This branch has no deleted filter, so a soft-deleted row is still returned, and no
          // product is attached.
          val _sql: String = "SELECT * FROM consignmentitems WHERE consignmentId = ? AND productId = ?"
          val _stmt: SQLiteStatement = _connection.d0(_sql)
          try {
            _stmt.p(1, consignmentId)
            _stmt.p(2, productId)
            val _columnIndexOfConsignmentId: Int = androidx.room.util.a_2.g(_stmt,
                "consignmentId")
            val _columnIndexOfProductId: Int = androidx.room.util.a_2.g(_stmt, "productId")
            val _columnIndexOfCount: Int = androidx.room.util.a_2.g(_stmt, "count")
            val _columnIndexOfUpdatedAt: Int = androidx.room.util.a_2.g(_stmt, "updatedAt")
            val _columnIndexOfDeleted: Int = androidx.room.util.a_2.g(_stmt, "deleted")
            val _columnIndexOfHasBeenCounted: Int = androidx.room.util.a_2.g(_stmt,
                "hasBeenCounted")
            val _result: ConsignmentItem?
            if (_stmt.b0()) {
              val _tmpConsignmentId: String
              _tmpConsignmentId = _stmt.Q(_columnIndexOfConsignmentId)
              val _tmpProductId: String
              _tmpProductId = _stmt.Q(_columnIndexOfProductId)
              val _tmpCount: BigDecimal
              val _tmp: String
              _tmp = _stmt.Q(_columnIndexOfCount)
              _tmpCount = Converters.stringToBigDecimal(_tmp)
              val _tmpUpdatedAt: Date
              val _tmp_1: Date?
              val _tmp_2: Long?
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
              }
              _tmp_1 = Converters.timestampToDate(_tmp_2)
              if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.Date', but it was NULL.")
              } else {
                _tmpUpdatedAt = _tmp_1
              }
              val _tmpDeleted: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_columnIndexOfDeleted).toInt()
              _tmpDeleted = _tmp_3 != 0
              val _tmpHasBeenCounted: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfHasBeenCounted).toInt()
              _tmpHasBeenCounted = _tmp_4 != 0
              _result = ConsignmentItem(
                consignmentId = _tmpConsignmentId,
                productId = _tmpProductId,
                count = _tmpCount,
                updatedAt = _tmpUpdatedAt,
                deleted = _tmpDeleted,
                hasBeenCounted = _tmpHasBeenCounted,
              )
            } else {
              _result = null
            }
            return _result
          } finally {
            _stmt.close()
          }
        }
      }
    }
}
