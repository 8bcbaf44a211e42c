/*
 * Seeds four catalog records in the stub backend, builds an Apollo client against it and queries
 * SearchRepository in two ways: searchProductsAndVariants for suggestions, and searchSources for a
 * receiving order's lines together with the catalog. Each check reads only the flow's last
 * emission, so intermediate loading states don't matter. The seeded set is chosen so that one
 * inactive product and one non-matching product must be left out.
 */
package com.garbenia.scanner.features.search.data

import apollonetwork.ApolloOkHttp
import app.graphql.response.ApiLoading
import app.graphql.response.SuccessResult
import app.search.SuggestItem
import app.search.request.CatalogSearchRequest
import app.search.request.ReceivingSearchRequest
import app.search.request.SearchRequest
import app.search.result.CatalogResult
import app.search.result.ReceivingResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.NoProductFound
import com.garbenia.scanner.core.shared.util.WithResult
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.search.data.resolver.CatalogSearchResolver
import com.garbenia.scanner.features.search.data.resolver.ReceivingSearchResolver
import app.inventory.ReceiveProductFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.CatalogProductRoutes
import stub.StubBackend
import java.math.BigDecimal

/** Products looked up by text or barcode through SearchRepository against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ProductSuggestTest {
    private lateinit var repository: SearchRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // p1 carries a barcode and a price, p2 is a variant, p3 is inactive and p4 matches neither
        // mug nor the barcode, which is what the expected lists below rest on.
        for (product in listOf(
            """{"id":"p1","name":"Blue Mug","sku":"MUG-B","isComposite":false,"productCodes":[{"type":"EAN","code":"9300000000011"}],"priceIncludingTax":{"amount":"12.50"}}""",
            """{"id":"p2","name":"Red Mug","sku":"MUG-R","isComposite":false,"productCodes":[],"variantName":"Red / Large","variantParentID":"fam-1"}""",
            """{"id":"p3","name":"Old Mug","sku":"MUG-O","isComposite":false,"isActive":false}""",
            """{"id":"p4","name":"Plate","sku":"PLT-1","isComposite":false}""",
        )) StubBackend.store.add(CatalogProductRoutes.PRODUCTS, Json.parseToJsonElement(product).jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        val client: ApolloClient = builder.b()
        // One client serves the repository and both resolvers, so every query reaches the same
        // stub.
        repository = SearchRepository(client, Dispatchers.IO, CatalogSearchResolver(client), ReceivingSearchResolver(client))
    }

    /**
     * A last value that isn't a SuccessResult fails with a ClassCastException; the list's element
     * type is unchecked until it is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun suggest(term: String) = runBlocking {
        (repository.searchProductsAndVariants(term).last() as SuccessResult<List<SuggestItem>>).data
    }

    @Test
    fun activeProductsAndVariantsAreFoundByNameOrBarcode() {
        // Lower-case mug finds Blue Mug and Red Mug; Old Mug is left out as inactive, and Plate
        // doesn't match.
        val byName = suggest("mug")
        assertEquals(listOf("Blue Mug", "Red Mug"), byName.map { it.suggestion.onProduct!!.mobileSellingProduct.name })
        assertEquals("Red / Large", byName[1].suggestion.onProduct!!.mobileSellingProduct.variantName)
        // Only p1 has this code, so a barcode term finds it through its product codes rather than
        // by name.
        assertEquals(listOf("p1"), suggest("9300000000011").map { it.suggestion.onProduct!!.mobileSellingProduct.id })
        // An empty term sends no query; a term that finds nothing reads as still loading.
        runBlocking {
            assertTrue(repository.searchProductsAndVariants("").last() is ApiLoading)
            assertTrue(repository.searchProductsAndVariants("teapot").last() is ApiLoading)
        }
    }

    /**
     * The name doubles as product and line id, and the code as both sku and only product code; one
     * is expected and none received.
     */
    private fun item(name: String, code: String) = LocalCountLineItem(
        totalReceived = BigDecimal.ZERO, productName = name, productSku = code, productId = name, lineItemId = name,
        expectedCount = BigDecimal.ONE, remoteCount = BigDecimal.ZERO, imageThumbnailURL = null,
        skuImageThumbnailURL = null, productCodes = listOf(code), variantName = null, isComposite = false,
    )

    @Suppress("UNCHECKED_CAST")
    @Test
    fun orderLinesComeBeforeTheCatalogAndEachSourceFiltersByTheTerm() = runBlocking {
        val order = ReceivingSearchRequest(listOf(item("Blue Mug", "9300000000011"), item("Plate", "PLT-1")), "PO-7")
        val sources: Array<SearchRequest> = arrayOf(SearchRequest.Empty, order)
        // toList collects every emission; last keeps the final list of per-source responses.
        val results = repository.searchSources("Mug", *sources).toList().last()

        // The order comes first, echoed with its lines emptied, and Empty comes back as
        // CatalogSearchRequest.
        assertEquals(listOf(order.copy(lineItems = emptyList()), CatalogSearchRequest), results.map { it.request })
        val lines = (results[0].result as ReceivingResult).receiveProducts as WithResult
        // The order's own lines are filtered: Blue Mug matches Mug, Plate doesn't.
        assertEquals(listOf("Blue Mug"), (lines.value as List<LocalCountLineItem>).map { it.productName })
        val catalog = (results[1].result as CatalogResult).catalogProducts as WithResult
        assertEquals(listOf("Blue Mug", "Red Mug"), (catalog.value as List<ReceiveProductFragment>).map { it.name })

        val none = repository.searchSources("teapot", *sources).toList().last()
        // The when has no else, so it compiles only while CatalogResult and ReceivingResult are
        // the only result types.
        val states = none.map { response ->
            when (val state = response.result) {
                is CatalogResult -> state.catalogProducts
                is ReceivingResult -> state.receiveProducts
            }
        }
        // Here every source reports NoProductFound, unlike the suggest search, whose last value
        // stays loading.
        assertTrue(states.all { it is NoProductFound })
    }
}
