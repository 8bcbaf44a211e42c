package com.garbenia.scanner.features.lists.data.local

import app.productlist.ProductListItemCrossRef
import app.productlist.ProductListMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal
import java.util.Date

class ListsRepository(private val listsDao: ListsDao) {

    suspend fun insert(listMeta: ProductListMetadata, items: List<String>): Int {
        // The DAO returns the new row id as a Long. It is narrowed to Int for the cross-refs and
        // for the return value.
        val listId = listsDao.insert(listMeta)
        val refs = items.map {
            // Each item is linked with a zero value and the current time.
            ProductListItemCrossRef(listId.toInt(), it, BigDecimal.ZERO, null, createdAt = Date())
        }
        listsDao.insert(refs)
        return listId.toInt()
    }

    suspend fun deleteList(listId: Int) {
        listsDao.deleteList(listId)
        listsDao.removeAllRefsForList(listId)
    }

    suspend fun updateListName(listId: Int, name: String) {
        listsDao.updateName(listId, name)
    }

    fun getProductsForList(listId: Int): Flow<List<ListItemEntity>> = flow {
        listsDao.getProductListItems(listId).collect(ListItemsFlowCollector(this, listId))
    }

    suspend fun getProductsForListBlocking(listId: Int): List<ListItemEntity> {
        // This takes the first map entry whatever its key. An empty map gives an empty list.
        return listsDao.getProductListItemsBlocking(listId).values.firstOrNull() ?: emptyList()
    }
}
