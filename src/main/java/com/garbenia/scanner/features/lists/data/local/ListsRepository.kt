package com.garbenia.scanner.features.lists.data.local

import app.productlist.ProductListItemCrossRef
import app.productlist.ProductListMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal
import java.util.Date

class ListsRepository(val listsDao: ListsDao) {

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

    /** Every saved list, newest first, re-emitted whenever the lists change. */
    fun getLists(): Flow<List<ProductListMetadata>> = listsDao.getLists()

    /** The list with its products, or null when no list has that id. */
    suspend fun getSaveListById(savedListId: Int): SavedList? {
        val list = listsDao.getList(savedListId) ?: return null
        return SavedList(list, getProductsForListBlocking(savedListId))
    }

    /** The list's products as count line items: the list quantity is what is counted. */
    fun getListProducts(listId: Int): Flow<List<LocalCountLineItem>> = getProductsForList(listId).map { items ->
        items.map { item ->
            LocalCountLineItem(
                totalReceived = item.quantity,
                productName = item.product.name,
                productSku = item.product.sku.orEmpty(),
                productId = item.productId,
                lineItemId = item.productId,
                expectedCount = item.quantity,
                remoteCount = BigDecimal.ZERO,
                imageThumbnailURL = item.product.imageUrl,
                skuImageThumbnailURL = item.product.imageUrl,
                productCodes = emptyList(),
                // The products table keeps "" for a product without variants; the line item's null is none.
                variantName = item.product.variantName.ifEmpty { null },
                isComposite = item.product.isComposite,
                supplyPrice = item.supplyPrice?.toBigDecimalOrNull(),
            )
        }
    }

    suspend fun updateQuantity(listId: Int, productId: String, quantity: BigDecimal) {
        listsDao.updateQuantity(listId, productId, quantity)
    }

    suspend fun removeProduct(listId: Int, productId: String) {
        listsDao.removeProduct(listId, productId)
    }

    /** Puts products on a list with their quantities, each added now. */
    suspend fun addProducts(listId: Int, products: List<Pair<String, BigDecimal>>) {
        listsDao.insert(products.map { (productId, quantity) -> ProductListItemCrossRef(listId, productId, quantity, null, createdAt = Date()) })
    }
}

/** A saved list's metadata with the products it holds. */
data class SavedList(val list: ProductListMetadata, val savedProducts: List<ListItemEntity>)
