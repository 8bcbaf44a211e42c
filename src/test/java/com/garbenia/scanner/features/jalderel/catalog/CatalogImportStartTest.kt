/*
 * Runs the app from its start screen against the stub backend and checks what catalog searches and
 * imports leave in the stub's product store. Each test resets the stub, seeds a tax-exclusive
 * retailer and catalog records, signs in with add_product, then feeds Start().run a script of
 * type, tap and wait actions. run returns the text shown on screen, which the tests search or
 * attach to failures. The cases cover importing one product with its EAN, a search term holding an
 * ampersand, and variants joining an existing store family.
 */
package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.Start
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.CatalogProductRoutes
import stub.LspcRoutes
import stub.StubBackend

/** For a standard catalog product, from the start: found by the catalog search and imported with its code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogImportStartTest {
    /**
     * Parses the JSON text into an object and adds it to the named stub collection.
     */
    private fun add(collection: String, json: String) = StubBackend.store.add(collection, Json.parseToJsonElement(json).jsonObject)

    @Test
    fun aStandardCatalogProductIsImportedWithItsCode() {
        StubBackend.start().reset()
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")
        add(LspcRoutes.CATALOG, """{"id":"lspc-mug","name":"Mug","description":"Stoneware mug","matrixID":"m2","brandID":"b1",
            "prices":[{"amount":"12.00","currency":"NZD","type":"msrp"}],"productCodes":[{"type":"EAN","value":"9400001"}],"variantAttributes":[]}""")
        Start.signIn("add_product")

        // Each wait:N lets the screen settle after typing or tapping before the next step. The
        // catalog search gets the longest wait, wait:8.
        Start().run(actions = listOf(
            "type:Search products=Mug", "wait:1", "tap:Search the catalog", "wait:8", "tap:Mug", "wait:3", "tap:Import", "wait:3",
        ))

        val product = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).single()
        assertEquals("lspc-mug", product["lspcID"]!!.jsonPrimitive.content)
        // The catalog's EAN entry, stored under value, arrives on the product under code.
        assertEquals(listOf("9400001"), product["productCodes"]!!.jsonArray.map { it.jsonObject["code"]!!.jsonPrimitive.content })
    }

    /** With a search term holding '&': the catalog search gets the whole term. */
    @Test
    fun aSearchTermWithAnAmpersandReachesTheCatalog() {
        StubBackend.start().reset()
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")
        // Only the first name contains the full term. A search cut off at the ampersand would also
        // match Salt Grinder, which the assertion rules out.
        for ((id, name) in listOf("lspc-set" to "Salt & Pepper Set", "lspc-salt" to "Salt Grinder")) {
            add(LspcRoutes.CATALOG, """{"id":"$id","name":"$name","description":"$name","matrixID":"m-$id","brandID":"b1",
                "prices":[{"amount":"12.00","currency":"NZD","type":"msrp"}],"productCodes":[],"variantAttributes":[]}""")
        }
        Start.signIn("add_product")

        val shown = Start().run(actions = listOf("type:Search products=Salt & Pepper", "wait:1", "tap:Search the catalog", "wait:8"))

        // Only text after the last wait:8 marker is kept, so the typed term echoed earlier does
        // not count as a result.
        val found = shown.substringAfterLast("== wait:8")
        // shown is the failure message, so a failing run prints everything that was displayed.
        assertTrue(shown, "Salt & Pepper Set" in found && "Salt Grinder" !in found)
    }

    /**
     * Into the store's existing family, from the start: a catalog product whose variants the store already sells in
     * a series (xSeriesID) is found by its code, and its variants join the store's family of the same name.
     */
    @Test
    fun catalogVariantsJoinTheStoresExistingFamily() {
        StubBackend.start().reset()
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")
        // This existing store product, named Tee and placed under family-1, is the family the
        // import is expected to join.
        add(CatalogProductRoutes.PRODUCTS, """{"id":"p-green","name":"Tee","variantName":"Green","variantParentID":"family-1","sku":"TEE-G"}""")
        for ((id, colour) in listOf("lspc-red" to "Red", "lspc-blue" to "Blue")) {
            add(LspcRoutes.CATALOG, """{"id":"$id","xSeriesID":"x-$id","name":"Tee","description":"Cotton tee","matrixID":"m1","brandID":"b1",
                "prices":[{"amount":"25.00","currency":"NZD","type":"msrp"}],"productCodes":[{"type":"EAN","value":"94$colour"}],
                "variantAttributes":[{"name":"Colour","value":"$colour"}]}""")
        }
        Start.signIn("add_product")

        // The search is for 94Red, only the red variant's code, yet the assertions expect Blue as
        // well, so the whole family is imported.
        val shown = Start().run(actions = listOf(
            "type:Search products=94Red", "wait:1", "tap:Search the catalog", "wait:8", "tap:Tee", "wait:3", "tap:Import", "wait:3",
        ))

        val made = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).filter { it["lspcID"] != null }
        // Red comes before Blue, which matches the order the catalog was seeded in.
        assertEquals(shown, listOf("Red", "Blue"), made.map { it["variantName"]!!.jsonPrimitive.content })
        assertEquals(setOf("family-1"), made.map { it["variantParentID"]!!.jsonPrimitive.content }.toSet())
    }
}
