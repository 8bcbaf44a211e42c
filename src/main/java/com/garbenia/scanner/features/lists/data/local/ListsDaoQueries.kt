package com.garbenia.scanner.features.lists.data.local

import Y1.n_2
import android.database.SQLException
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.productlist.ProductListItemCrossRef
import app.productlist.ProductListMetadata
import J1.Q
import J1.b0
import J1.d0
import converters.Converters
import J1.b
import J1.p
import kotlinx.coroutines.flow.Flow

// The lists DAO's queries, run through its statement classes (ListQueryOrDeleteAction,
// ListMutationAction, ListItemsQuery) and its upsert adapters.

/** Upserts the list's metadata; gives the new row id, or the list's own id when it was updated. */
suspend fun ListsDao.insert(list: ProductListMetadata): Long =
    performSuspending(__db, false, true) { connection ->
        try {
            listUpsertAdapter.b.insertAndReturnId(connection, list)
        } catch (e: SQLException) {
            n_2.h(e)
            listUpsertAdapter.c.handle(connection, list)
            list.id.toLong()
        }
    }

/** Upserts the list's item rows. */
suspend fun ListsDao.insert(items: List<ProductListItemCrossRef>) {
    performSuspending(__db, false, true) { connection -> listItemUpsertAdapter.B(connection, items) }
}

suspend fun ListsDao.deleteList(listId: Int) {
    performSuspending(__db, false, true) { ListQueryOrDeleteAction(listId, 1).invoke(it) }
}

suspend fun ListsDao.removeAllRefsForList(listId: Int) {
    performSuspending(__db, false, true) { ListQueryOrDeleteAction(listId, 0).invoke(it) }
}

suspend fun ListsDao.getList(listId: Int): ProductListMetadata? =
    performSuspending(__db, true, false) { ListQueryOrDeleteAction(listId, 2).invoke(it) as ProductListMetadata? }

suspend fun ListsDao.updateName(listId: Int, name: String) {
    performSuspending(__db, false, true) { ListMutationAction(name, listId).invoke(it) }
}

suspend fun ListsDao.removeProduct(listId: Int, productId: String) {
    performSuspending(__db, false, true) { ListMutationAction(listId, productId).invoke(it) }
}

/** The list's products keyed by list id, re-emitted whenever the list's rows or the products change. */
fun ListsDao.getProductListItems(listId: Int): Flow<Map<Int, List<ListItemEntity>>> =
    createFlow(__db, false, arrayOf("listitem", "products")) { ListItemsQuery(listId, this, 0).invoke(it) }

suspend fun ListsDao.getProductListItemsBlocking(listId: Int): Map<Int, List<ListItemEntity>> =
    performSuspending(__db, true, false) { ListItemsQuery(listId, this, 1).invoke(it) }

suspend fun ListsDao.updateQuantity(listId: Int, productId: String, quantity: java.math.BigDecimal) {
    // The statement of ListItemQuantityAction's operation 0 (that file waits for the navigation internals of its operation 1).
    performSuspending(__db, false, true) { connection ->
        val _stmt = connection.d0("UPDATE listitem SET quantity = ? WHERE listitem.list_id = ? AND product_id = ?")
        try {
            _stmt.p(1, Converters.bigDecimalToString(quantity))
            _stmt.b(2, listId.toLong())
            _stmt.p(3, productId)
            _stmt.b0()
        } finally {
            _stmt.close()
        }
    }
}

/** Every list's metadata, newest first, re-emitted whenever the list table changes. */
fun ListsDao.getLists(): Flow<List<ProductListMetadata>> =
    createFlow(__db, false, arrayOf("list")) { connection ->
        val _stmt = connection.d0("SELECT * FROM list ORDER BY created_at DESC")
        try {
            val _columnIndexOfName = androidx.room.util.a_2.g(_stmt, "name")
            val _columnIndexOfCreatedAt = androidx.room.util.a_2.g(_stmt, "created_at")
            val _columnIndexOfId = androidx.room.util.a_2.g(_stmt, "id")
            val _result = mutableListOf<ProductListMetadata>()
            while (_stmt.b0()) {
                val _item = ProductListMetadata(_stmt.Q(_columnIndexOfName), _stmt.Q(_columnIndexOfCreatedAt))
                _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
