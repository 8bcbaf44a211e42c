package app.graphql

import androidx.datastore.preferences.a_2
import apollonetwork.ApolloOkHttp
import api.schema.StockTransferLineItemUpdateData
import app.graphql.model.UsersData
import app.graphql2.GetPurchaseOrderQuery
import app.graphql2.PurchaseOrderQueryData
import app.graphql2.CatalogSearchData
import app.graphql2.ProductSearchQuery
import app.graphql2.StockTransfersQuery
import app.graphql2.StockTransfersQueryData
import app.graphql2.UpdateStockTransferLineItemsData
import com.mitenex.apollogql.type.StockTransferStatus
import app.graphql2.UpdateStockTransferLineItemsMutation
import com.apollographql.apollo.api.Optional
import java.math.BigDecimal
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import app.graphql.model.UsersQuery
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import java.util.UUID
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.b_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.internal.d_2
import com.apollographql.apollo.cache.normalized.internal.f_2
import com.garbenia.scanner.core.networking.BackendHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import l2.O_2
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** GraphQL operations sent through the app's Apollo client (built as the app builds it) to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        StubBackend.start().reset()
        listOf(
            """{"id":"u1","username":"ann","displayName":"Ann Lee","email":"ann@shop.test","images":{"thumb":"t1","standard":"s1"}}""",
            """{"id":"u2","username":"bob","displayName":"Bob Ray","email":null,"images":null}""",
        ).forEach { StubBackend.store.add("users", Json.parseToJsonElement(it).jsonObject) }
        // As the app's client: builder, normalized store and OkHttp, pointed at the stub backend.
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        builder.a(d_2(f_2(MemoryCacheFactory(), TypePolicyCacheKeyGenerator, FieldPolicyCacheResolver)))
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    @Test
    fun usersQueryReadsTheTypedAnswer() = runBlocking {
        val result = a_2.u(client.query(UsersQuery(O_2("ann"))).fetchPolicy(FetchPolicy.NetworkOnly).execute())

        val users = (result as SuccessResult<UsersData>).data.users!!
        assertEquals(listOf("ann"), users.users.map { it.username })
        assertEquals(1, users.totalCount)
        assertEquals("t1", users.users.single().images!!.thumb)
        // The answer went through the normalized store: it reads back from the cache alone.
        val cached = a_2.u(client.query(UsersQuery(O_2("ann"))).fetchPolicy(FetchPolicy.CacheOnly).execute())
        assertEquals(result, cached)
    }

    @Test
    fun errorsAndFailedExchangesGiveGraphQlError() = runBlocking {
        val query = UsersQuery(O_2("ann"))
        val errors = ApolloResponse.Builder(query, UUID.randomUUID())
            .errors(listOf(Error.Builder("Not allowed").build())).build()
        assertEquals("Not allowed", (a_2.u(errors) as GraphQlError).message)

        val down = b_2()
        down.i = "http://127.0.0.1:1/api/graphql"
        val failed = a_2.u(down.b().query(query).execute())
        assertTrue(failed is GraphQlError)
    }

    @Test
    fun updateStockTransferLineItemsChangesTheTransfer() = runBlocking {
        StubBackend.store.add("stockTransfers", Json.parseToJsonElement(
            """{"id":"t1","lineItems":[{"id":"li1","quantity":"5","receivedQuantity":"0"},{"id":"li2","quantity":"2","receivedQuantity":"0"}]}""",
        ).jsonObject)
        val input = listOf(StockTransferLineItemUpdateData(id = "li1", receivedQuantity = Optional.Present(BigDecimal("3"))))

        val result = a_2.u(client.mutation(UpdateStockTransferLineItemsMutation("t1", input)).execute())

        assertEquals("t1", (result as SuccessResult<UpdateStockTransferLineItemsData>).data.updateStockTransferLineItems!!.id)
        val items = StubBackend.store.find("stockTransfers", "t1")!!["lineItems"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("3", "0"), items.map { it["receivedQuantity"]!!.jsonPrimitive.content })
        // An unknown transfer answers null, which the app reads as no transfer changed.
        val unknown = a_2.u(client.mutation(UpdateStockTransferLineItemsMutation("t9", input)).execute())
        assertEquals(null, (unknown as SuccessResult<UpdateStockTransferLineItemsData>).data.updateStockTransferLineItems)
    }

    @Test
    fun getPurchaseOrderReadsTheOrderAndAPageOfItsLineItems() = runBlocking {
        val product = """{"id":"p1","name":"Mug","variantName":null,"sku":"MUG-1","isComposite":false,"imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[{"type":"EAN","code":"400"}],"supplyPrice":{"amount":"2.50"},"binLocations":[]}"""
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(
            """{"id":"po1","orderNumber":"PO-1","status":"SENT","notes":"","supplierInvoice":null,"dueAt":null,"outlet":{"id":"o1","name":"Main"},"supplier":{"name":"Acme"},
               "lineItems":[{"id":"li1","product":$product,"quantity":"4","received":"1","supplyPrice":{"amount":"2.50"}},
                            {"id":"li2","product":$product,"quantity":"6","received":null,"supplyPrice":{"amount":"2.50"}}]}""",
        ).jsonObject)

        val result = a_2.u(client.query(GetPurchaseOrderQuery("po1", offset = 1, limit = 10)).fetchPolicy(FetchPolicy.NetworkOnly).execute())

        val order = (result as SuccessResult<PurchaseOrderQueryData>).data.purchaseOrder!!.purchaseOrderFragment
        assertEquals("PO-1", order.orderNumber)
        assertEquals("Acme", order.supplier!!.name)
        // The page starts at the offset: only the second line item comes back.
        assertEquals(listOf("li2"), order.lineItems!!.map { it.id })
        assertEquals("MUG-1", order.lineItems!!.single().product.receiveProductFragment.sku)
        assertEquals(BigDecimal("6"), order.lineItems!!.single().quantity)
        // An unknown order answers null.
        val unknown = a_2.u(client.query(GetPurchaseOrderQuery("po9", offset = 0)).fetchPolicy(FetchPolicy.NetworkOnly).execute())
        assertEquals(null, (unknown as SuccessResult<PurchaseOrderQueryData>).data.purchaseOrder)
    }

    @Test
    fun stockTransfersAnswersThePageOfTheMatchingTransfers() = runBlocking {
        listOf("t1" to "SENT", "t2" to "OPEN", "t3" to "SENT", "t4" to "SENT").forEach { (id, status) ->
            val dest = if (id == "t3") "o3" else "o2"
            StubBackend.store.add("stockTransfers", Json.parseToJsonElement(
                """{"id":"$id","transferNumber":"TR-$id","status":"$status","createdAt":"2026-01-01","updatedAt":"2026-01-02",
                   "destOutlet":{"id":"$dest","name":"Dest"},"srcOutlet":{"id":"o1","name":"Main"}}""",
            ).jsonObject)
        }
        val query = StockTransfersQuery(destOutletId = Optional.Present("o2"), statuses = Optional.Present(listOf(StockTransferStatus.SENT)), offset = 0, limit = 1)

        val result = a_2.u(client.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute())

        // Sent transfers to o2 are t1 and t4; the page of one holds t1 and says more follow.
        val page = (result as SuccessResult<StockTransfersQueryData>).data.stockTransfers!!
        assertEquals(listOf("TR-t1"), page.stockTransfers.map { it.stockTransferListFragment.transferNumber })
        assertEquals(StockTransferStatus.SENT, page.stockTransfers.single().stockTransferListFragment.status)
        assertTrue(page.pageInfo.hasNextPage)
    }

    @Test
    fun productSearchFindsActiveProductsByNameSkuOrCode() = runBlocking {
        fun product(id: String, name: String, sku: String, code: String, active: Boolean) =
            """{"id":"$id","name":"$name","variantName":null,"sku":"$sku","isComposite":false,"isActive":$active,"imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[{"type":"EAN","code":"$code"}],"supplyPrice":{"amount":"1"},"binLocations":null}"""
        listOf(product("p1", "Tea mug", "TM-1", "111", true), product("p2", "Coffee mug", "CM-1", "222", true),
            product("p3", "Old mug", "OM-1", "333", false), product("p4", "Plate", "PL-1", "444", true))
            .forEach { StubBackend.store.add("catalog_products", Json.parseToJsonElement(it).jsonObject) }

        val byName = a_2.u(client.query(ProductSearchQuery("MUG")).fetchPolicy(FetchPolicy.NetworkOnly).execute())
        val byCode = a_2.u(client.query(ProductSearchQuery("444")).fetchPolicy(FetchPolicy.NetworkOnly).execute())

        fun skus(result: Any) = (result as SuccessResult<CatalogSearchData>).data.products!!.productSearchFragment.products.map { it.receiveProductFragment.sku }
        // Inactive products stay out; the rest come ordered by name.
        assertEquals(listOf("CM-1", "TM-1"), skus(byName))
        assertEquals(listOf("PL-1"), skus(byCode))
    }
}
