package com.garbenia.scanner.features.purchaseorder.data

import api.schema.PurchaseOrderLineItemAddInput
import apollonetwork.ApolloOkHttp
import app.purchaseorders.PurchaseOrder
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.mitenex.apollogql.type.PurchaseOrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import optional.Absent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend
import java.math.BigDecimal

/** J10: PurchaseOrderRepository's order numbers, and a purchase order it creates listed among the outlet's open orders. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderRepositoryTest {
    private lateinit var repository: PurchaseOrderRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main"}""").jsonObject)
        StubBackend.store.add("suppliers", Json.parseToJsonElement("""{"id":"s1","name":"Acme"}""").jsonObject)
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(
            """{"id":"p0","orderNumber":"PO-1","status":"SENT","outlet":{"id":"o1","name":"Main"},"supplier":null,"supplierInvoice":null}""").jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = PurchaseOrderRepository(builder.b(), Dispatchers.IO)
    }

    @Test
    fun createdOrderIsListedAmongOpenOrders() = runBlocking {
        val line = PurchaseOrderLineItemAddInput("prod-1", BigDecimal(3), BigDecimal("2.50"), Absent, Absent)
        val created = repository.createOrder("o1", "PO-7", "s1", listOf(line))
        assertTrue(created is WrappedValue)
        val stored = StubBackend.store.all("purchaseOrders").last()
        assertEquals("prod-1", ((stored["lineItems"] as JsonArray)[0].jsonObject["product"]!!.jsonObject["id"].toString().trim('"')))

        @Suppress("UNCHECKED_CAST")
        val open = (repository.getPurchaseOrdersByStatus(arrayOf(PurchaseOrderStatus.OPEN), "o1") as WrappedValue).value as List<PurchaseOrder>
        assertEquals(listOf("PO-7"), open.map { it.onPurchaseOrder.orderNumber })
        assertEquals("Acme", open.single().onPurchaseOrder.supplier?.name)
    }

    /** A new order's number follows the outlet's orders; an outlet the backend does not know gives an empty number. */
    @Test
    fun orderNumberFollowsTheOutletsOrders() = runBlocking {
        assertEquals("PO-2", repository.generateOrderNumber("o1"))
        assertEquals("", repository.generateOrderNumber("nope"))
    }
}
