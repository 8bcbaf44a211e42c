package com.garbenia.scanner.features.consignments.base.data

import com.garbenia.scanner.Start.Companion.record
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.CatalogProductRoutes
import stub.ConsignmentRoutes
import stub.StubBackend

/**
 * From the start: Inventory, Count, a new count started now at an outlet, of the products a filter picks on the
 * add-products search; the count's items load, a product is scanned twice on the device scanner and the count
 * finished; its count deltas reach the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StockCountTest {

    private fun start(backendCount: () -> Unit = {}) {
        StubBackend.start().reset()
        backendCount()
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        record("features", """{"id":"scanner_component","enabled":true}""")
        record("products", """{"id":"p-1","variant_parent_id":null,"name":"Mug","variant_name":null,"sku":"MUG-1",
            "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
            "product_codes":[{"id":"c-1","type":"EAN","code":"9300000000011"}],"version":3}""")
        record("products", """{"id":"p-2","variant_parent_id":null,"name":"Plate","variant_name":null,"sku":"PLT-1",
            "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
            "product_codes":[{"id":"c-2","type":"EAN","code":"9300000000028"}],"version":4}""")
        record(CatalogProductRoutes.PRODUCTS, """{"id":"p-1","name":"Mug","sku":"MUG-1","hasInventory":true,
            "productCodes":[{"type":"EAN","code":"9300000000011"}]}""")
        Start.signIn("manage_inventory_count")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }
        // The device is online: the count's items load, and its deltas upload, through work that waits for a network.
        Start.online()
    }

    @Test
    fun aCountIsCreatedScannedFinishedAndItsDeltasUploaded() {
        start()

        val shown = Start().run(actions = listOf(
            "tap:Inventory", "tap:Count", "tap:New count", "tap:Select an outlet", "tap:Main Street",
            "type:Count name=Front shelf", "tap:Add products", "type:Add products=Mug", "wait:2", "tap:Product: Mug", "back",
            "tap:Create count", "wait:3",
            "scan:9300000000011", "scan:9300000000011", "tap:Finish count", "wait:3",
        ))

        val counting = shown.substringAfterLast("== scan:9300000000011").substringBefore("== tap:Finish count")
        assertTrue("the count lists the mug counted twice:\n$shown", counting.contains("Front shelf") &&
            counting.lines().map { it.trim() }.containsAll(listOf("Mug", "2", "2 counted")))
        val count = StubBackend.store.all(ConsignmentRoutes.CONSIGNMENTS).single()
        assertEquals("Front shelf", count["name"]!!.jsonPrimitive.content)
        // The filter picked the mug alone: the plate is not in the count.
        val item = StubBackend.store.all(ConsignmentRoutes.ITEMS).single()
        assertEquals("p-1", item["product_id"]!!.jsonPrimitive.content)
        assertEquals("the deltas added up on the backend:\n$shown", 0,
            item["count"]!!.jsonPrimitive.content.toBigDecimal().compareTo(java.math.BigDecimal(2)))
    }

    /**
     * The counts list shows the backend's scheduled count (synced on the start); opened from the list, a code no product
     * has is refused, a scanned product the count lacks is added and counted, and the finished count's delta joins it on the backend.
     */
    @Test
    fun aListedCountTakesAScannedProductItLacked() {
        start {
            record(ConsignmentRoutes.CONSIGNMENTS, """{"id":"k1","outlet_id":"o1","name":"Back room","type":"STOCKTAKE",
                "status":"STOCKTAKE_SCHEDULED","created_at":"2026-12-01T10:00:00Z","version":5,"deleted_at":null,"filters":[]}""")
            record(ConsignmentRoutes.ITEMS, """{"id":"k1-p-1","consignment_id":"k1","product_id":"p-1","count":0,"version":6,"deleted_at":null}""")
            record(CatalogProductRoutes.PRODUCTS, """{"id":"p-2","name":"Plate","sku":"PLT-1","hasInventory":true,
                "productCodes":[{"type":"EAN","code":"9300000000028"}]}""")
        }

        val shown = Start().run(actions = listOf(
            "tap:Inventory", "tap:Count", "wait:3", "tap:Back room", "wait:3", "scan:0000000000000", "scan:9300000000028", "tap:OK", "wait:1",
            "tap:Finish count", "wait:3",
        ))

        assertTrue(shown, shown.substringAfter("== wait:3").substringBefore("== tap:Back room").contains("Back room"))
        // A code that no product has is refused with its reason.
        assertTrue(shown, shown.substringAfter("== scan:0000000000000").substringBefore("== tap:OK").contains("Product not found"))
        val plate = StubBackend.store.all(ConsignmentRoutes.ITEMS).single { it["product_id"]!!.jsonPrimitive.content == "p-2" }
        assertEquals("k1", plate["consignment_id"]!!.jsonPrimitive.content)
        assertEquals(shown, 0, plate["count"]!!.jsonPrimitive.content.toBigDecimal().compareTo(java.math.BigDecimal.ONE))
    }
}
