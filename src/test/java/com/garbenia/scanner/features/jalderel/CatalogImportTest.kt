/*
 * Drives JaldeRelRepository against the stub backend. loadLspcVariantFamily reads a catalog
 * product's variant family, and importToExistingVariantFamily turns that family into store
 * products under the store's existing family. setUp seeds two Tee variants in matrix m1, a Mug in
 * matrix m2 that the family is expected to leave out, and one existing Tee product whose
 * variantParentID is family-1. Imported products are told apart from seeded ones because they
 * carry an lspcID.
 */
package com.garbenia.scanner.features.jalderel

import apollonetwork.ApolloOkHttp
import app.bravilio.LspcVariantFamily
import app.bravilio.LspcVariantFamilyData
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.CatalogProductRoutes
import stub.LspcRoutes
import stub.StubBackend

/** A catalog product's variant family imported into the store's existing family through JaldeRelRepository. */
@RunWith(RobolectricTestRunner::class)
class CatalogImportTest {
    private lateinit var repository: JaldeRelRepository

    /**
     * Parses a JSON literal into a JsonObject. It throws if the text is not a JSON object.
     */
    private fun record(json: String): JsonObject = Json.parseToJsonElement(json).jsonObject

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // The EAN value embeds the id's length: lspc-red gives 948Red and lspc-blue gives 949Blue.
        for ((id, colour) in listOf("lspc-red" to "Red", "lspc-blue" to "Blue")) {
            StubBackend.store.add(LspcRoutes.CATALOG, record("""{"id":"$id","name":"Tee $colour","description":"Cotton tee",
                "matrixID":"m1","brandID":"b1","prices":[{"amount":"25.00","currency":"NZD","type":"msrp"}],
                "images":[{"id":"i-$id","url":"https://img.example/$id.png"}],"productCodes":[{"type":"EAN","value":"94${id.length}$colour"}],
                "variantAttributes":[{"name":"Colour","value":"$colour"}]}"""))
        }
        // The Mug's matrixID is m2, not m1, so the assertion on the loaded family checks that only
        // the two m1 records are in it.
        StubBackend.store.add(LspcRoutes.CATALOG, record("""{"id":"lspc-mug","name":"Mug","description":"Mug","matrixID":"m2","brandID":"b1"}"""))
        StubBackend.store.add(CatalogProductRoutes.PRODUCTS, record("""{"id":"p-tee-green","name":"Tee","variantName":"Green","variantParentID":"family-1","sku":"TEE-G"}"""))
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = JaldeRelRepository(builder.b())
    }

    /**
     * Seeded store products have no lspcID, so this filter keeps only the products an import
     * created.
     */
    private fun imported() = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).filter { it["lspcID"] != null }

    @Test
    fun catalogFamilyJoinsTheStoresExistingFamily() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val family = (repository.loadLspcVariantFamily("lspc-red") as SuccessResult<LspcVariantFamilyData>).data.lspcVariantFamily
        assertEquals(listOf("lspc-red", "lspc-blue"), family.map { it.id })

        // The family is passed as a fresh ArrayList copy. The third argument is false here and
        // true in the failing test.
        val result = repository.importToExistingVariantFamily("Tee", ArrayList(family), false)

        assertTrue(result is SuccessResult<*>)
        val made = imported()
        assertEquals(listOf("Red", "Blue"), made.map { it["variantName"]!!.jsonPrimitive.content })
        // Both new variants attach to family-1, the parent of the store's existing Tee, instead of
        // a new family.
        assertEquals(setOf("family-1"), made.map { it["variantParentID"]!!.jsonPrimitive.content }.toSet())
        // Without tax the catalog's first price goes out as the price including tax.
        assertEquals("25.00", made.first()["priceIncludingTax"]!!.jsonObject["amount"]!!.jsonPrimitive.content)
    }

    @Test
    fun productMissingFromTheCatalogFailsTheWholeImport() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val family = (repository.loadLspcVariantFamily("lspc-red") as SuccessResult<LspcVariantFamilyData>).data.lspcVariantFamily
        // lspc-gone has no catalog record in the stub, so the import cannot resolve it.
        val gone = LspcVariantFamily("lspc-gone", null, "Tee Grey", "", "m1", "b1", null, null, null, emptyList())

        val result = repository.importToExistingVariantFamily("Tee", ArrayList(family + gone), true)

        assertTrue(result is GraphQlError)
        // Nothing is created, not even the two variants that the catalog does hold.
        assertTrue(imported().isEmpty())
    }
}
