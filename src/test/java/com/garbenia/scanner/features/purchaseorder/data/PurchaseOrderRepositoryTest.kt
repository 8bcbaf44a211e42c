/*
 * Checks how PurchaseOrderRepository numbers a new purchase order, through a GraphQL client
 * pointed at the stub backend. Before each test the stub's store is reset and seeded with outlet
 * o1 and one order at it, PO-1.
 */
package com.garbenia.scanner.features.purchaseorder.data

import apollonetwork.ApolloOkHttp
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** PurchaseOrderRepository's order numbers. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderRepositoryTest {
    private lateinit var repository: PurchaseOrderRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main"}""").jsonObject)
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(
            """{"id":"p0","orderNumber":"PO-1","status":"SENT","outlet":{"id":"o1","name":"Main"},"supplier":null,"supplierInvoice":null}""").jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = PurchaseOrderRepository(builder.b(), Dispatchers.IO)
    }

    /** A new order's number follows the outlet's orders; an outlet the backend does not know gives an empty number. */
    @Test
    fun orderNumberFollowsTheOutletsOrders() = runBlocking {
        // With PO-1 the only order at o1, the next number is PO-2.
        assertEquals("PO-2", repository.generateOrderNumber("o1"))
        // An outlet id with no record in the store yields an empty string rather than an error.
        assertEquals("", repository.generateOrderNumber("nope"))
    }
}
