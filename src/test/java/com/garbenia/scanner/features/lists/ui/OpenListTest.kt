package com.garbenia.scanner.features.lists.ui

import app.productlist.ProductListMetadata
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * J09 from the start: the List tab's New list creates a list and opens it, and a scanned variant is added to it; the tab shows the device's lists, a list opens on its products and quantities, and its ⋮
 * sheet's Create purchase order closes the sheet on a new order for the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OpenListTest {

    @Test
    fun aListOpensOnItsProducts() {
        StubBackend.start().reset()
        val db = Start.provided<ScannerDatabase>("database")
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, hasInventory, isComposite, deleted) " +
                "VALUES ('p1', 'p1', 'Boots', '', 'sku-p1', NULL, 1, 0, 0), ('v1', 'fam', 'Tee', 'Tee / S', 'TEE-S', NULL, 1, 0, 0)"
        )
        Start.signIn()
        // The family of the variant scanned below, as the backend's catalog holds it.
        listOf("v1" to "S", "v2" to "M").forEach { (id, size) -> Start.record("catalog_products",
            """{"id":"$id","name":"Tee","variantName":"Tee / $size","sku":"TEE-$size","variantParentID":"fam","hasInventory":true}""") }
        runBlocking {
            val lists = ListsRepository(db.listDao())
            lists.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1")).also { lists.updateQuantity(it, "p1", BigDecimal(2)) }
        }

        val shown = Start().run(actions = listOf("tap:Inventory", "tap:List", "wait:2", "tap:New list", "wait:2", "scan:TEE-S", "wait:3", "tap:Add", "wait:2", "back",
            "tap:Restock", "wait:2", "tap:⋮", "tap:Create purchase order"))

        // The bar's New list stores an empty list under that name and opens it.
        val created = shown.substringAfter("== tap:New list").substringBefore("== scan:TEE-S")
        assertTrue(shown, "0 products" in created && "Edit list" in created)
        // A variant scanned on it opens its family with that variant chosen; Add puts it on the list.
        val added = shown.substringAfter("== tap:Add").substringBefore("== back")
        assertTrue(shown, "1 product" in added && "Tee / S" in added && added.lines().any { Regex("TEE-S \\| 1\\b").containsMatchIn(it) })
        assertEquals(listOf("New list", "Restock"), runBlocking { ListsRepository(db.listDao()).getLists().first() }.map { it.name }.sorted())

        val list = shown.substringAfter("== tap:Restock").substringBefore("== tap:⋮")
        // A standard product's row is titled by its name (the products table keeps "" as its variant name).
        assertTrue(shown, "1 product" in list && list.lines().any { Regex("Boots \\| sku-p1 \\| 2(\\.0+)?\\b").containsMatchIn(it) })
        val order = shown.substringAfter("== tap:Create purchase order")
        assertTrue(shown, "Add to an existing purchase order" in shown.substringAfter("== tap:⋮") &&
            "New purchase order" in order && "Add to an existing purchase order" !in order)
    }
}
