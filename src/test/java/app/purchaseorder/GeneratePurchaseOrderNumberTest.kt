package app.purchaseorder

import apollonetwork.ApolloOkHttp
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** J10: a new purchase order's number, asked of the stub backend through the app's Apollo client. */
@RunWith(RobolectricTestRunner::class)
class GeneratePurchaseOrderNumberTest {
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main"}""").jsonObject)
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement("""{"id":"p1","orderNumber":"PO-1","outlet":{"id":"o1"}}""").jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    @Test
    fun numberFollowsTheOutletsOrders() = runBlocking {
        val data = client.mutation(GeneratePurchaseOrderNumberMutation("o1")).execute().dataOrThrow()
        assertEquals("PO-2", data.generatePurchaseOrderNumber!!.orderNumber)
    }

    @Test
    fun unknownOutletGivesNoNumber() = runBlocking {
        val data = client.mutation(GeneratePurchaseOrderNumberMutation("nope")).execute().dataOrThrow()
        assertNull(data.generatePurchaseOrderNumber)
    }
}
