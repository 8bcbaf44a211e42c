package app.search

import apollonetwork.ApolloOkHttp
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.apollogql.type.SuggestionResultType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.CatalogProductRoutes
import stub.StubBackend

/** J07: products looked up by text or barcode through the app's Suggest operation and Apollo client. */
@RunWith(RobolectricTestRunner::class)
class ProductSuggestTest {
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        StubBackend.start().reset()
        for (product in listOf(
            """{"id":"p1","name":"Blue Mug","sku":"MUG-B","productCodes":[{"type":"EAN","code":"9300000000011"}],"priceIncludingTax":{"amount":"12.50"}}""",
            """{"id":"p2","name":"Red Mug","sku":"MUG-R","variantName":"Red / Large","variantParentID":"fam-1"}""",
            """{"id":"p3","name":"Old Mug","sku":"MUG-O","isActive":false}""",
            """{"id":"p4","name":"Plate","sku":"PLT-1"}""",
        )) StubBackend.store.add(CatalogProductRoutes.PRODUCTS, Json.parseToJsonElement(product).jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    private fun suggest(term: String, vararg types: SuggestionResultType) = runBlocking {
        client.query(SuggestQuery(term, types.toList(), Optional.present(30))).execute().dataOrThrow().suggest
    }

    @Test
    fun activeProductsAndVariantsAreFoundByNameOrBarcode() {
        val byName = suggest("mug", SuggestionResultType.PRODUCT, SuggestionResultType.VARIANT)
        assertEquals(listOf("Blue Mug", "Red Mug"), byName.map { it.suggestion.onProduct!!.mobileSellingProduct.name })
        assertEquals(listOf(SuggestionResultType.PRODUCT, SuggestionResultType.VARIANT), byName.map { it.type })
        assertEquals("Red / Large", byName[1].suggestion.onProduct!!.mobileSellingProduct.variantName)

        val byBarcode = suggest("9300000000011", SuggestionResultType.PRODUCT)
        assertEquals(listOf("p1"), byBarcode.map { it.suggestion.onProduct!!.mobileSellingProduct.id })

        assertEquals(emptyList<String>(), suggest("mug", SuggestionResultType.BRAND).map { it.suggestion.__typename })
    }
}
