/*
 * Checks the receiving rules against one purchase order seeded in the stub backend before each
 * test: PO-1 with two lines, p1 ordered 10 with 4 received and p2 ordered 3 with nothing received.
 * The first test reads the order through GetPurchaseOrderQuery into PurchaseOrderReceiving and
 * compares counts, the second submits counts through ReceiveInventoryRepository and inspects the
 * stored lines, and the third changes the default time zone to read the due date's label.
 */
package com.garbenia.scanner.features.receive

import apollonetwork.ApolloOkHttp
import app.graphql2.GetPurchaseOrderQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.receive.data.SubmitResponseError
import com.garbenia.scanner.features.receive.data.SubmitResponseSuccessful
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import com.garbenia.scanner.features.receive.ui.PurchaseOrderReceiving
import com.garbenia.scanner.features.receive.ui.PurchaseOrderSummary
import java.math.BigDecimal
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** The receive rules: a purchase order fetched from the stub backend, received against its ordered quantities and submitted. */
@RunWith(RobolectricTestRunner::class)
class ReceivePurchaseOrderTest {
    private lateinit var client: ApolloClient

    /**
     * Builds one line's JSON; received is quoted when given and written as the JSON literal null
     * otherwise, so null gives "received":null while "4" gives "received":"4".
     */
    private fun lineItem(id: String, productId: String, quantity: String, received: String?) = """
        {"id":"$id","quantity":"$quantity","received":${received?.let { "\"$it\"" }},"supplyPrice":{"amount":"2.50"},
         "product":{"__typename":"Product","id":"$productId","name":"Product $productId","variantName":null,"sku":"sku-$productId",
          "isComposite":false,"imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}}"""

    @Before
    fun setUp() {
        // Resetting first means each test starts from this one order, whatever the previous test
        // stored or changed.
        StubBackend.start().reset()
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement("""
            {"id":"po1","outlet":{"name":"Main"},"supplier":{"name":"Acme"},"dueAt":null,"orderNumber":"PO-1","status":"OPEN",
             "supplierInvoice":null,"notes":"","lineItems":[${lineItem("li1", "p1", "10", "4")},${lineItem("li2", "p2", "3", null)}]}""").jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    /** The rule receiving rests on: a line's count mismatches until what is received makes up the ordered quantity. */
    @Test
    fun countMismatchesUntilTheOrderedQuantityIsReceived() = runBlocking {
        val fragment = client.query(GetPurchaseOrderQuery("po1", 0)).execute().dataOrThrow().purchaseOrder!!.purchaseOrderFragment
        val order = PurchaseOrderReceiving(fragment)
        // The items follow the order's lines: boots is li1 (p1, 10 ordered, 4 received) and aprons
        // is li2 (p2, 3 ordered, none received).
        val (boots, aprons) = order.getItems()

        assertTrue(order.getSummary().isActionable())
        // compareTo and signum compare BigDecimal by value, so 4 and 4.00 pass alike; equals would
        // also compare the scale.
        assertEquals(0, boots.remoteCount.compareTo(BigDecimal("4")))
        assertEquals(0, aprons.remoteCount.signum())
        // A total of 3.00 makes up aprons' ordered 3, so it no longer mismatches; boots, at 4 of
        // 10, still does.
        aprons.totalReceived = BigDecimal("3.00")
        assertFalse(aprons.isCountMismatched())
        assertTrue(boots.isCountMismatched())
    }

    @Test
    fun countsAreSubmittedOnTopOfWhatWasReceived() = runBlocking {
        // Both repositories are given the same client, pointed at the stub.
        val repository = ReceiveInventoryRepository(client, PurchaseOrderRepository(client, Dispatchers.IO), Dispatchers.IO)

        // p1 was received 4 of 10 before; 2 more counted here makes 6. p9 is not on the order.
        val response = repository.submit("po1", mapOf("p1" to "2", "p9" to "5"), isPurchaseOrder = true)

        // p9 matches no line of the order, and only p1 is listed in the response.
        assertEquals(SubmitResponseSuccessful("PO-1", listOf("p1"), shouldUpdateToSend = true), response)
        val lines = (StubBackend.store.find("purchaseOrders", "po1")!!["lineItems"] as JsonArray).map { it as JsonObject }
        // The stored count is the 4 already received plus the 2 counted here, 6, compared by value
        // so any scale passes.
        assertEquals(0, BigDecimal(lines[0]["received"]!!.jsonPrimitive.content).compareTo(BigDecimal("6")))
        // li2 was not in the submitted counts, so its received stays JSON null, whose toString is
        // "null".
        assertEquals("null", lines[1]["received"].toString())
        // An order id the stub does not hold gives an error response with an empty list instead of
        // throwing.
        assertEquals(SubmitResponseError(emptyList()), repository.submit("nope", mapOf("p1" to "1"), isPurchaseOrder = true))
    }

    /** A due date in UTC is shown on its own day in the device's zone, in summer time and in winter time alike. */
    @Test
    fun dueDateShowsInTheDeviceZoneAcrossSummerTime() = runBlocking {
        // The default zone is process-wide, so it is saved here and restored in finally for
        // whatever runs afterwards.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        try {
            fun dueLabel(dueAt: String): String {
                // Rewrites the stored order with only dueAt changed, so each call refetches the
                // same order with a new due date.
                StubBackend.store.replace("purchaseOrders", JsonObject(StubBackend.store.find("purchaseOrders", "po1")!! + ("dueAt" to JsonPrimitive(dueAt))))
                // The local function is not a suspend function, so it needs its own runBlocking
                // even inside the test's.
                val fragment = runBlocking { client.query(GetPurchaseOrderQuery("po1", 0)).execute().dataOrThrow().purchaseOrder!!.purchaseOrderFragment }
                return (PurchaseOrderReceiving(fragment).getSummary() as PurchaseOrderSummary).dateLabel
            }
            // 23:30 UTC is 00:30 the next day in British Summer Time, and still 23:30 in winter.
            assertEquals("02 Jul 2026", dueLabel("2026-07-01T23:30:00Z"))
            // In winter London is at UTC+0, so 23:30 UTC stays on the same day.
            assertEquals("15 Jan 2026", dueLabel("2026-01-15T23:30:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
