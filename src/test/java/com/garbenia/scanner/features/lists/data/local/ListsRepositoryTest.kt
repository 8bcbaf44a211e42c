/*
 * Checks ListsRepository against an in-memory Room database. Product rows are written straight
 * into the products table with SQL. A list is then created from product ids, read back, renamed,
 * deleted, and given more products with quantities. Results are checked through the repository and
 * also through db.listDao(), so what the repository wrote is read back by a second path. JUnit
 * makes a new instance per test method, so each test gets its own empty database.
 */
package com.garbenia.scanner.features.lists.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.productlist.ProductListMetadata
import com.garbenia.scanner.core.db.ScannerDatabase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A list kept in the local database, through the app's ListsRepository and ListsDao. */
@RunWith(RobolectricTestRunner::class)
class ListsRepositoryTest {
    /**
     * allowMainThreadQueries keeps Room from rejecting blocking queries issued from the test's own
     * thread, including the ones inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScannerDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = ListsRepository(db.listDao())

    /**
     * variantParentId equals the product's own id and variantName is empty, which makes each
     * inserted row a standard product rather than a variant. The values are spliced into the SQL
     * text, so callers pass plain ids and names without quotes.
     */
    private fun product(id: String, name: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, hasInventory, isComposite, deleted) " +
            "VALUES ('$id', '$id', '$name', '', 'sku-$id', NULL, 1, 0, 0)"
    )

    @Test
    fun listIsCreatedRenamedAndDeleted() = runBlocking {
        product("p1", "Boots")
        product("p2", "Apron")

        val listId = repository.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1", "p2"))

        val items = repository.getProductsForListBlocking(listId)
        assertEquals(setOf("p1", "p2"), items.map { it.productId }.toSet())
        // compareTo is used because BigDecimal.equals also compares scale, so a stored 0.00 would
        // not equal BigDecimal.ZERO. Every product on a new list starts at quantity zero.
        assertTrue(items.all { it.quantity.compareTo(BigDecimal.ZERO) == 0 })

        repository.updateListName(listId, "Winter")
        assertEquals("Winter", db.listDao().getList(listId)!!.name)

        repository.deleteList(listId)
        // Deleting the list removes its items as well as the list row checked below.
        assertTrue(repository.getProductsForListBlocking(listId).isEmpty())
        assertEquals(null, db.listDao().getList(listId))
    }

    @Test
    fun addedProductsGoOnTheListWithTheirQuantities() = runBlocking {
        product("p1", "Boots")
        product("p2", "Apron")
        val listId = repository.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1"))

        // Products chosen on the add-product screen: a new one, and one already on the list (its quantity is replaced).
        repository.addProducts(listId, listOf("p2" to BigDecimal("4"), "p1" to BigDecimal("2")))

        // stripTrailingZeros normalises scale, so a stored 4.00 becomes 4 and equals
        // BigDecimal("4") under the map's equals.
        val quantities = repository.getProductsForListBlocking(listId).associate { it.productId to it.quantity.stripTrailingZeros() }
        // p1 was at zero before addProducts, so its expected 2 is exactly the quantity passed in;
        // p2 arrives with its 4.
        assertEquals(mapOf("p1" to BigDecimal("2"), "p2" to BigDecimal("4")), quantities)
    }
}
