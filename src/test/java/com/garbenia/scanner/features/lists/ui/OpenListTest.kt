package com.garbenia.scanner.features.lists.ui

import app.productlist.ProductListMetadata
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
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
 * From the start: the List tab's New list creates a list and opens it, a scanned variant and a scanned standard product are
 * added to it and an unknown code is refused; the tab shows the device's lists, a list opens on its products and quantities, and its ⋮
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
        // A standard product as the products sync (REST) and the backend's catalog hold it.
        Start.record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        Start.record("features", """{"id":"scanner_component","enabled":true}""")
        Start.record("products", """{"id":"p2","variant_parent_id":null,"name":"Teapot","variant_name":null,"sku":"TEA-1",
            "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
            "product_codes":[{"id":"c2","type":"EAN","code":"9410000000015"}],"version":2}""")
        Start.record("catalog_products", """{"id":"p2","name":"Teapot","sku":"TEA-1","hasInventory":true,"priceIncludingTax":{"amount":"30.00"},
            "productCodes":[{"type":"EAN","code":"9410000000015"}],"inventoryLevels":[{"name":"Main Street","productID":"p2","locationID":"o1","quantity":"4"}]}""")
        Start.signIn()
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }
        Start.online()
        // The family of the variant scanned below, as the backend's catalog holds it.
        listOf("v1" to "S", "v2" to "M").forEach { (id, size) -> Start.record("catalog_products",
            """{"id":"$id","name":"Tee","variantName":"Tee / $size","sku":"TEE-$size","variantParentID":"fam","hasInventory":true}""") }
        runBlocking {
            val lists = ListsRepository(db.listDao())
            lists.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1")).also { lists.updateQuantity(it, "p1", BigDecimal(2)) }
        }

        val shown = Start().run(actions = listOf("tap:Inventory", "tap:List", "wait:2", "tap:New list", "wait:2", "scan:9410000000015", "wait:3", "tap:Cancel", "wait:2", "scan:TEE-S", "wait:3", "tap:Add", "wait:2",
            "scan:0000000000000", "scan:9410000000015", "wait:3", "tap:Add", "wait:2", "back",
            "tap:Restock", "wait:2", "tap:⋮", "tap:Create purchase order"))

        // The bar's New list stores an empty list under that name and opens it.
        val created = shown.substringAfter("== tap:New list").substringBefore("== scan:TEE-S")
        assertTrue(shown, "0 products" in created && "Edit list" in created)
        // A product opened from it and cancelled stays off the list.
        assertTrue(shown, "0 products" in created.substringAfter("== tap:Cancel"))
        // A variant scanned on it opens its family with that variant chosen; Add puts it on the list.
        val added = shown.substringAfter("== tap:Add").substringBefore("== scan:0000000000000")
        assertTrue(shown, "1 product" in added && "Tee / S" in added && added.lines().any { Regex("TEE-S \\| 1\\b").containsMatchIn(it) })
        // A code no product has is refused with its reason; a scanned standard product is added with quantity 1, titled by its name.
        assertTrue(shown, "Product not found" in shown.substringAfter("== scan:0000000000000").substringBefore("== scan:9410000000015"))
        assertTrue(shown, "2 products" in shown.substringAfter("== scan:9410000000015").substringAfter("== tap:Add").substringBefore("== back"))
        val lists = runBlocking { ListsRepository(db.listDao()).getLists().first() }
        assertEquals(listOf("New list", "Restock"), lists.map { it.name }.sorted())
        // Its row (below the screen's fold) has no variant name, so it is titled by the product's name.
        val teapot = runBlocking { ListsRepository(db.listDao()).getListProducts(lists.single { it.name == "New list" }.id).first() }.last()
        assertEquals(listOf("Teapot", null, 0), listOf(teapot.productName, teapot.variantName, teapot.totalReceived.compareTo(BigDecimal.ONE)))

        val list = shown.substringAfter("== tap:Restock").substringBefore("== tap:⋮")
        // A standard product's row is titled by its name (the products table keeps "" as its variant name).
        assertTrue(shown, "1 product" in list && list.lines().any { Regex("Boots \\| sku-p1 \\| 2(\\.0+)?\\b").containsMatchIn(it) })
        val order = shown.substringAfter("== tap:Create purchase order")
        assertTrue(shown, "Add to an existing purchase order" in shown.substringAfter("== tap:⋮") &&
            "New purchase order" in order && "Add to an existing purchase order" !in order)
    }
}
