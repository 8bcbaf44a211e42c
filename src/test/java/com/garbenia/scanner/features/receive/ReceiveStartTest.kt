package com.garbenia.scanner.features.receive

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/** From the start: receiving a purchase order, and the free receive (Just receive), for a user who may manage orders. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReceiveStartTest {
    private val boots = """{"id":"p1","name":"Boots","variantName":null,"sku":"BOOT-1","isComposite":false,"imageThumbnailURL":null,
        "skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}"""
    private val order = """{"id":"po1","outlet":{"id":"o1","name":"Main"},"supplier":{"name":"Acme"},"dueAt":null,
        "orderNumber":"PO-1","status":"SENT","supplierInvoice":null,"notes":"","createdAt":"2026-12-01T10:00:00Z",
        "updatedAt":"2026-12-01T10:00:00Z","lineItems":[{"id":"li1","quantity":"10","received":"4","supplyPrice":{"amount":"2.50"},
        "product":$boots}]}"""
    private lateinit var screen: Start.Screen

    /** The main screen of a signed-in user at the outlet Main, with [orders] on the backend. */
    private fun start(vararg orders: String) {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main","deleted_at":null,"version":1}""").jsonObject)
        orders.forEach { StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(it).jsonObject) }
        Start.signIn("manage_purchase_orders")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }
        screen = Start().Screen(Robolectric.buildActivity(MainActivity::class.java).setup())
        step("wait:1", shows("Inventory"))
    }

    /** Performs [action], then runs the program until [awaited] holds (at most 20 s). */
    private fun step(action: String, awaited: () -> Boolean) {
        screen.perform(action)
        val end = System.currentTimeMillis() + 20_000
        while (!awaited() && System.currentTimeMillis() < end) screen.settle(0.25)
        screen.print(action)
        assertTrue("after $action: ${texts()}", awaited())
    }

    private fun shows(text: String) = { texts().any { text in it } }

    private fun texts(): List<String> {
        fun walk(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap { walk(it) }
        return screen.roots().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * PO-1 opens on its lines, a device scan of a line's SKU counts it against the ordered quantity, Finish reviews,
     * and the review's Complete submits the count on top of what the order had received; while the order cannot be
     * patched, the count stays on the device.
     */
    @Test
    fun anOrderIsOpenedScannedReviewedAndSubmitted() {
        start(order)
        step("tap:Inventory", shows("Receive"))
        step("tap:Receive", shows("PO-1"))
        step("tap:PO-1", shows("0 of 10"))
        step("scan:BOOT-1", shows("1 of 10"))
        step("tap:Finish", shows("Complete"))

        // The count is kept on the device until it is submitted.
        val counts = LocalReceivingCountRepository(RuntimeEnvironment.getApplication())
        assertEquals(listOf("p1" to 1), runBlocking { counts.countsFlow.first() }.map { (id, count) -> id to BigDecimal(count).toInt() })

        // The order is gone from the server: nothing is patched, so the count stays on the device.
        StubBackend.store.all("purchaseOrders").clear()
        step("tap:Complete") { true }
        screen.settle(2.0)
        screen.print("failed submit")
        assertEquals(listOf("p1" to 1), runBlocking { counts.countsFlow.first() }.map { (id, count) -> id to BigDecimal(count).toInt() })

        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(order).jsonObject)
        step("tap:Complete", shows("Purchase order PO-1 received"))
        val line = (StubBackend.store.find("purchaseOrders", "po1")!!["lineItems"] as JsonArray).single().jsonObject
        assertEquals(5, BigDecimal(line["received"]!!.jsonPrimitive.content).toInt())
        assertEquals(emptyMap<String, String>(), runBlocking { counts.countsFlow.first() })
    }

    /**
     * A code no line carries: its prompt's Add to a product, the order's line, OK adds the code to the product on the
     * server (the products' bulk add_code) and counts the line (telling it added), whose next scans of the code count it too.
     */
    @Test
    fun anUnknownCodeIsAddedToAnOrderLinesProduct() {
        start(order)
        Start.record("products", """{"id":"p1","name":"Boots","sku":"BOOT-1","product_codes":[],"version":1}""")
        Start.record("catalog_products", """{"id":"p1","name":"Boots","sku":"BOOT-1","productCodes":[]}""")
        step("tap:Inventory", shows("Receive"))
        step("tap:Receive", shows("PO-1"))
        step("tap:PO-1", shows("0 of 10"))
        step("scan:999", shows("No product found for 999"))
        step("tap:Add to a product", shows("Boots"))
        step("tap:Boots", shows("OK"))
        step("tap:OK") { shows("1 of 10")() && shows("Added Boots")() }
        step("scan:999", shows("2 of 10"))

        val codes = StubBackend.store.find("products", "p1")!!["product_codes"] as JsonArray
        assertEquals(listOf("999" to "Custom"), codes.map { it.jsonObject["code"]!!.jsonPrimitive.content to it.jsonObject["type"]!!.jsonPrimitive.content })
    }

    /**
     * TR-1 (sent to Main) opens from the Transfers tab on its lines; a scan of its line counts it, and a code typed on the
     * scanner that the transfer lacks finds the product (ReceivingScan) and adds it to the transfer; Finish reviews, and
     * the review's Complete with the scanner's Finish submits the received quantities (UpdateStockTransferLineItems).
     */
    @Test
    fun aTransferIsOpenedScannedReviewedAndSubmitted() {
        start()
        StubBackend.store.add("stockTransfers", Json.parseToJsonElement("""{"id":"t1","transferNumber":"TR-1","status":"SENT",
            "dueAt":null,"createdAt":"2026-12-01T10:00:00Z","updatedAt":"2026-12-01T10:00:00Z","destOutlet":{"id":"o1","name":"Main"},
            "srcOutlet":{"id":"o2","name":"Depot"},"lineItems":[{"id":"tl1","quantity":"5","receivedQuantity":null,
            "costPrice":{"amount":"2.50"},"product":$boots}]}""").jsonObject)
        StubBackend.store.add("catalog_products", Json.parseToJsonElement("""{"id":"p2","name":"Socks","sku":"SOCK-1",
            "productCodes":[{"type":"EAN","code":"777"}],"supplyPrice":{"amount":"1.00"}}""").jsonObject)
        step("tap:Inventory", shows("Receive"))
        step("tap:Receive", shows("Transfers"))
        step("tap:Transfers", shows("TR-1"))
        step("tap:TR-1", shows("0 of 5"))
        step("scan:BOOT-1", shows("1 of 5"))
        step("type:Enter a code=777") { true }
        step("tap:Enter", shows("2 of 2"))
        step("tap:Finish", shows("Complete"))
        // The review's Complete reopens the scanner in its review step, whose Finish submits the counts.
        step("tap:Complete", shows("Finish"))
        step("tap:Finish", shows("Stock transfer TR-1 received"))

        val lines = (StubBackend.store.find("stockTransfers", "t1")!!["lineItems"] as JsonArray).map { it.jsonObject }
        assertEquals(listOf("BOOT-1", "SOCK-1"), lines.map { it["product"]!!.jsonObject["sku"]!!.jsonPrimitive.content })
        assertEquals(listOf(1, 0), lines.map { BigDecimal(it["receivedQuantity"]!!.jsonPrimitive.content).toInt() })
    }

    /** Just receive (the bar, then its sheet): the outlet chosen numbers the new order, Save creates it to receive. */
    @Test
    fun aFreeReceiveCreatesAnOrderToReceive() {
        start()
        step("tap:Inventory", shows("Receive"))
        step("tap:Receive", shows("Just receive"))
        step("tap:Just receive") { texts().count { it == "Just receive" } == 2 }
        step("tap:Just receive", shows("Deliver to outlet"))
        step("tap:Main", shows("PO-1"))
        step("tap:Save") { StubBackend.store.all("purchaseOrders").isNotEmpty() && !shows("Deliver to outlet")() }

        val created = StubBackend.store.all("purchaseOrders").single()
        assertEquals(listOf("PO-1", "OPEN", "o1"), listOf(created["orderNumber"], created["status"], created["outlet"]!!.jsonObject["id"])
            .map { it!!.jsonPrimitive.content })
    }
}
