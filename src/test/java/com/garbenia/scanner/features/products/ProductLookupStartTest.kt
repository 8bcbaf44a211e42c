package com.garbenia.scanner.features.products

import com.garbenia.scanner.Start
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.CatalogProductRoutes
import stub.StubBackend

/**
 * From the start: a product typed into the look-up's search is found and opens in the product details window;
 * on the SKU look-up a scanned code opens its product the same way, and only there: a code scanned on the add-product
 * form opened from it opens nothing on the SKU look-up, and back on the look-up under it the scan neither shows nor
 * opens anything again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductLookupStartTest {
    @Test
    fun aSearchedAndAScannedProductOpenTheirDetails() {
        StubBackend.start().reset()
        for ((collection, text) in listOf(
            CatalogProductRoutes.PRODUCTS to """{"id":"p1","name":"Blue Mug","sku":"MUG-B","isComposite":false,
                "productCodes":[{"type":"EAN","code":"9300000000011"}]}""",
            CatalogProductRoutes.PRODUCTS to """{"id":"p4","name":"Plate","sku":"PLT-1","isComposite":false}""",
        )) StubBackend.store.add(collection, Json.parseToJsonElement(text).jsonObject)
        Start.signIn("add_product")

        val shown = Start().run(actions = listOf(
            "type:Search products=mug", "wait:2", "tap:Blue Mug", "tap:Look up a SKU", "scan:9300000000011", "wait:2",
            "scan:9990001", "wait:2", "tap:Add product", "wait:2", "scan:9300000000011", "wait:2", "back", "tap:Discard", "wait:2",
            "back", "wait:2",
        ))

        val found = shown.substringAfter("== wait:2").substringBefore("== tap:Blue Mug")
        assertTrue(shown, found.contains("Blue Mug | MUG-B") && !found.contains("Plate"))
        // What opened: the details window for the tapped result, the SKU look-up's camera permission, the window for
        // its scan, once (not again for the scan on the form).
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.getStringExtra("PRODUCT_ID") ?: it.action }.toList()
        assertEquals(listOf("p1", "android.content.pm.action.REQUEST_PERMISSIONS", "p1"), opened)
        assertFalse(shown, shown.substringAfter("== tap:Discard").contains("9300000000011"))
    }

    /** A product added from the SKU look-up is named in the look-up's banner when the form hands it back. */
    @Test
    fun aProductAddedFromTheLookUpIsNamedOnReturn() {
        StubBackend.start().reset()
        Start.signIn("add_product")
        runBlocking { Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus() }

        val shown = Start().run(actions = listOf(
            "tap:Look up a SKU", "scan:9990001", "wait:2", "tap:Add product", "wait:2", "tap:Remove", "type:=Tea cup",
            "type:Supply price=4", "type:Markup=100", "tap:Save", "wait:1", "tap:Generate SKU", "wait:2",
        ))

        // The banner shows for four seconds from the return, so the first screen printed after the return holds it.
        val back = shown.substringAfter("== tap:Generate SKU")
        assertTrue(shown, "Markup" !in back && "Added Tea cup" in back)
    }
}
