/*
 * Runs the app from its start against the stub backend. A two-variant Tee family is found through
 * the catalog search, the Red variant's retail price is changed to 19.50, and the import writes
 * two store products. Each product's price is read from priceExcludingTax, falling back to
 * priceIncludingTax. The test checks Red at 19.50, Blue at the catalog's 25.00, and that the final
 * screen mentions Red.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import com.garbenia.scanner.Start
import java.math.BigDecimal
import kotlinx.serialization.json.Json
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

/**
 * From the start: a term typed into the product look-up is searched in the catalog, its variant family opens with
 * every variant ticked, one variant is repriced, and the import makes the store's products at those prices.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImportVariantStartTest {
    private fun add(collection: String, json: String) = StubBackend.store.add(collection, Json.parseToJsonElement(json).jsonObject)

    @Test
    fun aCatalogFamilyIsImportedAtItsEditedPrice() {
        StubBackend.start().reset()
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")
        for ((id, colour) in listOf("lspc-red" to "Red", "lspc-blue" to "Blue")) {
            add(LspcRoutes.CATALOG, """{"id":"$id","name":"Tee","description":"Cotton tee","matrixID":"m1","brandID":"b1",
                "prices":[{"amount":"25.00","currency":"NZD","type":"msrp"}],"productCodes":[{"type":"EAN","value":"94$colour"}],
                "variantAttributes":[{"name":"Colour","value":"$colour"}]}""")
        }
        Start.signIn("add_product")

        // tap:Red, then typing into Retail price, sets only that variant's price. back leaves the
        // field before Import is tapped.
        val shown = Start().run(actions = listOf(
            "type:Search products=Tee", "wait:1", "tap:Search the catalog", "wait:8", "tap:Tee", "wait:3",
            "tap:Red", "type:Retail price=19.50", "back", "tap:Import", "wait:3",
        ))

        // associateBy keeps one product per lspcID, and the !! throws if any stored product lacks
        // an lspcID.
        val products = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).associateBy { it["lspcID"]!!.jsonPrimitive.content }
        assertEquals(setOf("lspc-red", "lspc-blue"), products.keys)
        // Reads the amount under priceExcludingTax when present, otherwise under
        // priceIncludingTax, and parses it as a BigDecimal.
        fun price(id: String) = BigDecimal((products.getValue(id)["priceExcludingTax"] ?: products.getValue(id)["priceIncludingTax"])!!.jsonObject["amount"]!!.jsonPrimitive.content)
        assertEquals(0, BigDecimal("19.50").compareTo(price("lspc-red")))
        // compareTo ignores scale, so the stored 25.00 matches 25. Blue keeps the catalog price
        // because only Red was edited.
        assertEquals(0, BigDecimal("25").compareTo(price("lspc-blue")))
        // The view of what was imported shows the variant repriced.
        assertTrue(shown, shown.substringAfterLast("== wait:3").contains("Red"))
    }
}
