/*
 * Provides data access for consignment items on a RoomDatabase. It holds insert, update and upsert
 * adapters built from the kind-switched adapter classes, loads Product rows for a set of ids, and
 * writes lists of items. loadProductsInto is the helper ConsignmentItemQuery calls to fill a map
 * keyed by product id. The adapters are created once per DAO instance and receive this DAO, so
 * every write made through one instance reuses the same adapter objects.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import J1.*
import androidx.collection.c
import androidx.collection.keySet
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converters.Converters
import app.consignments.model.ConsignmentItem
import app.product.model2.Product

/** Built by scannerdb.DaoInitializer under this name; the DAO's other files call it ConsignmentItemsDao_Impl. */
typealias ConsignmentItemsDao_Impl = ConsignmentItemsDao

public class ConsignmentItemsDao(
  __db: RoomDatabase,
) {
  public val __converters: Converters = Converters(14)

  public val __db: RoomDatabase = __db

  // The names ConsignmentWrites reads.
  public val database: RoomDatabase get() = __db

  /**
   * This is kind 0, so inserts use INSERT OR IGNORE and a row that violates a constraint is
   * skipped rather than raising an error.
   */
  public val __insertAdapterOfConsignmentItem: ConsignmentItemInsertAdapter =
      ConsignmentItemInsertAdapter(this, 0)

  /**
   * Kind 0 of the update adapter expects a ConsignmentItemSansCount, not a full ConsignmentItem.
   */
  public val __updateAdapterOfConsignmentItem: ConsignmentItemUpdateAdapter =
      ConsignmentItemUpdateAdapter(this, 0)

  /**
   * These getters return the same instances as the double-underscore fields; no new adapter is
   * created per access.
   */
  public val insertAdapterOfConsignmentItem: ConsignmentItemInsertAdapter get() = __insertAdapterOfConsignmentItem

  public val updateAdapterOfConsignmentItemSansCount: ConsignmentItemUpdateAdapter get() = __updateAdapterOfConsignmentItem

  /**
   * Built from the kind 1 adapters, so the insert is a plain INSERT with no OR IGNORE, and the
   * update writes all six columns, count and hasBeenCounted included.
   */
  public val __upsertAdapterOfConsignmentItem = Y1.n_2(
      ConsignmentItemInsertAdapter(this, 1),
      ConsignmentItemUpdateAdapter(this, 1),
  )

  public fun loadProductsInto(connection: SQLiteConnection, productsById: androidx.collection.ArrayMap<String, Product?>) {
    // An empty map returns at once, before any SQL is built.
    val _repeatCount: Int = productsById.keySet().size
    if (_repeatCount == 0) {
      return
    }
    // Large key sets are loaded in smaller chunks.
    if (productsById.c > 999) {
      // For a map with, say, 1500 keys, the work is handed to a_2.r with a lambda that calls this
      // method again on each map it receives. The outer call then returns without running its own
      // query.
      androidx.room.util.a_2.r(productsById) {
        loadProductsInto(connection, it)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`variantParentId`,`name`,`variantName`,`sku`,`imageUrl`,`hasInventory`,`isComposite`,`deleted` FROM `products` WHERE `id` IN (")
    val _inputSize: Int = productsById.keySet().size
    // The loop below binds one key per position, from 1 upward, in key-set order.
    androidx.room.util.a_2.a(_inputSize, _sb)
    _sb.append(")")
    val _sql: String = _sb.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = connection.d0(_sql)
    for (_item: String in productsById.keySet()) {
      _stmt.p(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = androidx.room.util.a_2.b(_stmt, "id")
      // Returning here still runs the finally block, so the statement is closed.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes match the column order of the SELECT built above; reordering that
      // column list means changing them too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfVariantParentId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfVariantName: Int = 3
      val _columnIndexOfSku: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfHasInventory: Int = 6
      val _columnIndexOfIsComposite: Int = 7
      val _columnIndexOfDeleted: Int = 8
      while (_stmt.b0()) {
        val _key: String = _stmt.Q(_itemKeyIndex)
        // Only ids already in the map are filled; ids with no matching products row keep their
        // null value.
        if (productsById.containsKey(_key)) {
          val _item_1: Product
          val _tmpId: String
          _tmpId = _stmt.Q(_columnIndexOfId)
          val _tmpVariantParentId: String
          _tmpVariantParentId = _stmt.Q(_columnIndexOfVariantParentId)
          val _tmpName: String
          _tmpName = _stmt.Q(_columnIndexOfName)
          val _tmpVariantName: String
          _tmpVariantName = _stmt.Q(_columnIndexOfVariantName)
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.Q(_columnIndexOfSku)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.Q(_columnIndexOfImageUrl)
          }
          val _tmpHasInventory: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasInventory).toInt()
          _tmpHasInventory = _tmp != 0
          val _tmpIsComposite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsComposite).toInt()
          _tmpIsComposite = _tmp_1 != 0
          val _tmpDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_2 != 0
          _item_1 = Product(
            id = _tmpId,
            variantParentId = _tmpVariantParentId,
            name = _tmpName,
            variantName = _tmpVariantName,
            sku = _tmpSku,
            imageUrl = _tmpImageUrl,
            hasInventory = _tmpHasInventory,
            isComposite = _tmpIsComposite,
            deleted = _tmpDeleted,
          )
          productsById.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public suspend fun insertOrUpdate(items: ArrayList<ConsignmentItem>) {
    androidx.room.util.a_2.n(__db) {
      androidx.room.util.a_2.o(__db, false, true) { _connection -> __upsertAdapterOfConsignmentItem.B(_connection, items) }
    }
  }
}
