package com.garbenia.scanner.features.lists.data.local

import Y1.n_2
import android.database.SQLException
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.productlist.ProductListItemCrossRef
import app.productlist.ProductListMetadata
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
