/*
 * Both tests drive the app from its start with a script of taps and scans, then check what the
 * stub backend holds afterwards. Each test resets the stub backend, seeds backend records and
 * local tables, signs in, and stores the list through ListsRepository before Start().run. The
 * run's order flow reads that list. The screen text returned by run is passed as each assertion's
 * message, so a failure prints every screen.
 */
package com.garbenia.scanner.features.lists.ui

import app.productlist.ProductListMetadata
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * From the start: a list's ⋮ sheet adds it to an existing purchase order (the outlet's open order PO-1 is chosen and
 * the list's quantities, a fraction too, are added to its lines), or creates a new order holding the list's line.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SendListToOrderTest {

    @Test
    fun aListIsAddedToAnOpenOrder() {
        StubBackend.start().reset()
        // PO-1 already has 4 of 10 received on p1 and 0 of 3 on p2. The list quantities are
        // expected to add onto received: 4 + 2 = 6 and 0 + 0.5 = 0.5.
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement("""
            {"id":"po1","outlet":{"id":"o1","name":"Main"},"supplier":{"name":"Acme"},"dueAt":null,"orderNumber":"PO-1","status":"OPEN",
             "supplierInvoice":null,"notes":"","lineItems":[{"id":"li1","quantity":"10","received":"4","supplyPrice":{"amount":"2.50"},
             "product":{"id":"p1","name":"Boots","variantName":null,"sku":"sku-p1","isComposite":false,"imageThumbnailURL":null,
              "skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}},
             {"id":"li2","quantity":"3","received":"0","supplyPrice":{"amount":"1.00"},
             "product":{"id":"p2","name":"Salt","variantName":null,"sku":"sku-p2","isComposite":false,"imageThumbnailURL":null,
              "skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}}]}""").jsonObject)
        val db = Start.provided<ScannerDatabase>("database")
        // Both products are standard rows (variantParentId is the product's own id, variantName is
        // empty), matching the order's p1 and p2.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, hasInventory, isComposite, deleted) " +
                "VALUES ('p1', 'p1', 'Boots', '', 'sku-p1', NULL, 1, 0, 0), ('p2', 'p2', 'Salt', '', 'sku-p2', NULL, 1, 0, 0)"
        )
        Start.signIn("manage_purchase_orders")
        runBlocking {
            val lists = ListsRepository(db.listDao())
            // insert leaves every quantity at zero, so each quantity is set afterwards with
            // updateQuantity.
            lists.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1", "p2")).also {
                lists.updateQuantity(it, "p1", BigDecimal(2))
                // A fractional quantity checks that values below one are carried into the order
                // unchanged.
                lists.updateQuantity(it, "p2", BigDecimal("0.5"))
            }
        }

        // The script opens the list, picks the existing-order action on the ⋮ sheet, chooses PO-1
        // and confirms with Add.
        val shown = Start().run(actions = listOf("tap:Inventory", "tap:List", "wait:2", "tap:Restock", "wait:2",
            "tap:⋮", "tap:Add to an existing purchase order", "wait:2", "tap:PO-1", "wait:2", "tap:Add", "wait:2"))

        // Lines are read in stored order, so the zip pairs li1 (p1) with 6 and li2 (p2) with 0.5.
        val lines = StubBackend.store.find("purchaseOrders", "po1")!!["lineItems"]!!.jsonArray.map { it as JsonObject }
        // compareTo ignores scale, so a stored "6.00" still matches "6"; each pair must give 0.
        assertEquals(shown, listOf(0, 0), lines.zip(listOf("6", "0.5")).map { (line, received) ->
            BigDecimal(line["received"]!!.jsonPrimitive.content).compareTo(BigDecimal(received)) })
    }

    /**
     * The sheet's Create purchase order: a supplier, the outlet, the generated number, Create: the order holds the list's line;
     * received from the Receive tab (a scan, Finish, Complete), the open order is sent (PurchaseOrderSend).
     */
    @Test
    fun aListCreatesAnOrder() {
        StubBackend.start().reset()
        // o1 is the outlet the order form later offers as Main under Deliver to outlet.
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main","deleted_at":null,"version":1}""").jsonObject)
        val db = Start.provided<ScannerDatabase>("database")
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, hasInventory, isComposite, deleted) " +
                "VALUES ('p1', 'p1', 'Boots', '', 'sku-p1', NULL, 1, 0, 0)"
        )
        // The local supplier row is what the Supplier picker shows as Acme.
        db.openHelper.writableDatabase.execSQL("INSERT INTO suppliers (id, name, deleted) VALUES ('s1', 'Acme', 0)")
        StubBackend.store.add("catalog_products", Json.parseToJsonElement("""{"id":"p1","name":"Boots","variantName":null,"sku":"sku-p1",
            "isComposite":false,"imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}""").jsonObject)
        Start.signIn("manage_purchase_orders")
        // Versions and outlets are loaded before the run, and the list is stored with p1 at
        // quantity 2.
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
            val lists = ListsRepository(db.listDao())
            lists.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1")).also { lists.updateQuantity(it, "p1", BigDecimal(2)) }
        }

        // After Create, the script goes back twice to leave the order form. It opens PO-1 from the
        // Receive tab and scans sku-p1 once, which is where the expected received count of 1 comes
        // from. Finish and Complete then end the receiving.
        val shown = Start().run(actions = listOf("tap:Inventory", "tap:List", "wait:2", "tap:Restock", "wait:2",
            "tap:⋮", "tap:Create purchase order", "wait:2", "tap:Supplier", "tap:Acme", "tap:Deliver to outlet", "tap:Main",
            "wait:2", "tap:Create", "wait:3", "back", "back", "tap:Inventory", "tap:Receive", "wait:5", "tap:PO-1", "wait:3",
            "scan:sku-p1", "wait:1", "tap:Finish", "wait:1", "tap:Complete", "wait:3"))

        // single() fails unless exactly one order exists, so Create must not have stored a second
        // copy.
        val created = StubBackend.store.all("purchaseOrders").single()
        val line = created["lineItems"]!!.jsonArray.single() as JsonObject
        // toInt().toString() turns "2.00" into "2" before comparing. Quantity 2 comes from the
        // list, received 1 from the single scan, and SENT is the order's status after Complete.
        assertEquals(shown, listOf("p1", "2", "1", "SENT"), listOf(line["product"]!!.jsonObject["id"]!!.jsonPrimitive.content,
            BigDecimal(line["quantity"]!!.jsonPrimitive.content).toInt().toString(),
            BigDecimal(line["received"]!!.jsonPrimitive.content).toInt().toString(), created["status"]!!.jsonPrimitive.content))
    }
}
