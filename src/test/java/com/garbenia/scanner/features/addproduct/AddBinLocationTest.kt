package com.garbenia.scanner.features.addproduct

import android.net.Uri
import com.garbenia.scanner.Start.Companion.record
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.BaseCursor
import stub.StubBackend
import java.io.File
import java.math.BigDecimal

/**
 * From the start, a scanned code no product has opens the add-product form; there a bin location is added for an
 * outlet (the outlet choice, then the location input with the outlet's aisle values), and the form lists the outlet;
 * with a name, a supply price and a markup (the retail price follows) the product saves (REST) with the scanned code
 * as its SKU with a picked image, the location is assigned, and the look-up that opened the form drops its not-found
 * prompt.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddBinLocationTest {

    @Test
    fun aBinLocationAddedInTheFormListsItsOutlet() {
        StubBackend.start().reset()
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        record("bin_location_sublevels", """{"id":"s-a1","outletId":"o1","level":1,"name":"A1"}""")
        Start.signIn("add_product")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }

        val picked = File(RuntimeEnvironment.getApplication().filesDir, "mug.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val shown = Start().run(actions = listOf(
            "scan:9990001", "wait:2", "tap:Add product", "wait:2", "tap:+", "tap:Main Street", "wait:2",
            "type:Aisle=A1", "tap:A1", "tap:Save", "wait:1", "tap:Choose from gallery", "pick:$picked", "wait:2",
            "type:=Blue mug", "type:Supply price=5", "type:Markup=150", "tap:Save", "wait:3",
        ))

        val form = shown.substringAfterLast("== wait:1").substringBefore("== type:")
        assertTrue("the form lists the outlet:\n$shown", form.lines().any { it.trim() == "Main Street  [tap]" })
        val product = StubBackend.store.all("products").singleOrNull()
        assertNotNull("the product is saved:\n$shown", product)
        assertEquals("Blue mug", product!!["name"]!!.jsonPrimitive.content)
        assertEquals("9990001", product["sku"]!!.jsonPrimitive.content)
        val price = listOf("price_including_tax", "price_excluding_tax").map { product[it]!! }.single { it !is JsonNull }.jsonPrimitive
        // The retail price follows the supply price and markup typed (5 marked up 150%, no tax).
        assertEquals(0, BigDecimal("12.50").compareTo(BigDecimal(price.content)))
        assertEquals(0, BigDecimal(5).compareTo(BigDecimal(product["supply_price"]!!.jsonPrimitive.content)))
        // The picked image, uploaded to the image host, is on the product; the look-up's not-found prompt is gone.
        assertEquals(StubBackend.store.all("images").single()["id"], product["images"]!!.jsonArray.single().jsonObject["location"])
        assertTrue(shown, "No product has the code 9990001." !in shown.substringAfterLast("== wait:3"))
        val location = StubBackend.store.all("product_bin_locations").single()
        assertEquals(product["id"], location["productID"])
        assertEquals("o1", location["outletID"]!!.jsonPrimitive.content)
    }

    /** An image whose provider answers its look-up with no row and no display name still uploads (as file.jpg). */
    @Test
    fun aPickedImageWithoutADisplayNameUploads() {
        StubBackend.start().reset()
        Start.signIn("add_product")
        runBlocking { Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus() }
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "mug.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(Uri.fromFile(picked), object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = -1
            override fun moveToFirst() = false
            override fun close() {}
        })

        val shown = Start().run(actions = listOf("scan:9990001", "wait:2", "tap:Add product", "wait:2", "tap:Choose from gallery", "pick:$picked", "wait:2"))

        assertEquals(shown, 1, StubBackend.store.all("images").size)
    }

    /**
     * With no SKU: the scanned code removed from the new product's form, Save offers to generate one, and the
     * product saves with the SKU the backend generated.
     */
    @Test
    fun aNewProductWithItsCodeRemovedSavesWithAGeneratedSku() {
        StubBackend.start().reset()
        Start.signIn("add_product")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
        }

        val shown = Start().run(actions = listOf(
            "scan:9990004", "wait:2", "tap:Add product", "wait:2", "tap:Remove", "type:=Tea cup", "type:Supply price=4",
            "type:Markup=100", "tap:Save", "wait:1", "tap:Generate SKU", "wait:3",
        ))

        val product = StubBackend.store.all("products").singleOrNull()
        assertNotNull("the product is saved:\n$shown", product)
        assertEquals("10000", product!!["sku"]!!.jsonPrimitive.content)
        assertEquals(listOf("10000"), product["product_codes"]!!.jsonArray.map { it.jsonObject["code"]!!.jsonPrimitive.content })
    }

    /**
     * For an existing product, from the start: its window's Actions > Edit product opens the form with its name and
     * code; a code scanned into a new row that another product holds is flagged, a free one replaces it, and the new
     * name and code save (REST edits in bulk).
     */
    @Test
    fun anExistingProductIsEditedFromItsWindow() {
        StubBackend.start().reset()
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        for ((id, name, code) in listOf(Triple("p1", "Blue mug", "9990002"), Triple("p2", "Red mug", "5550001"))) {
            record("products", """{"id":"$id","name":"$name","sku":"$code","product_codes":[{"id":"c$id","type":"EAN","code":"$code"}],"version":1}""")
            record("catalog_products", """{"id":"$id","name":"$name","sku":"$code","hasInventory":true,"priceIncludingTax":{"amount":"12.50"},
                "productCodes":[{"__typename":"ProductCode","id":"c$id","type":"EAN","code":"$code"}]}""")
        }
        Start.signIn("add_product")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }

        val shown = Start().run(actions = listOf(
            "scan:9990002", "wait:2", "window:Actions>Edit product", "wait:3", "tap:Add product code", "tap:Scan a barcode",
            "camera:5550001", "wait:2", "tap:Scan a barcode", "camera:7770003", "wait:2", "type:=Blue jug", "tap:Save", "wait:3",
        ))

        val form = shown.substringAfter("== wait:3").substringBefore("== tap:")
        assertTrue(shown, listOf("Blue mug", "9990002").all { it in form })
        val inUse = "This code is already used by another product"
        assertTrue(shown, inUse in shown.substringAfter("== camera:5550001").substringBefore("== tap:"))
        assertTrue(shown, inUse !in shown.substringAfter("== camera:7770003").substringBefore("== type:"))
        val product = StubBackend.store.all("products").single { it["id"]!!.jsonPrimitive.content == "p1" }
        assertEquals("Blue jug", product["name"]!!.jsonPrimitive.content)
        assertEquals(listOf("9990002", "7770003"), product["product_codes"]!!.jsonArray.map { it.jsonObject["code"]!!.jsonPrimitive.content })
    }

    /** A saved code removed on the edit form is removed from the product when the form saves. */
    @Test
    fun aSavedCodeRemovedOnTheEditFormIsRemoved() {
        StubBackend.start().reset()
        record("products", """{"id":"p1","name":"Blue mug","sku":"9990002","product_codes":[{"id":"c1","type":"EAN","code":"9990002"},
            {"id":"c2","type":"EAN","code":"1110002"}],"version":1}""")
        record("catalog_products", """{"id":"p1","name":"Blue mug","sku":"9990002","hasInventory":true,"priceIncludingTax":{"amount":"12.50"},
            "productCodes":[{"__typename":"ProductCode","id":"c1","type":"EAN","code":"9990002"},{"__typename":"ProductCode","id":"c2","type":"EAN","code":"1110002"}]}""")
        Start.signIn("add_product")
        runBlocking { Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus() }

        val shown = Start().run(actions = listOf("scan:9990002", "wait:2", "window:Actions>Edit product", "wait:3", "tap:Remove", "tap:Save", "wait:3"))

        val product = StubBackend.store.all("products").single()
        assertEquals(shown, listOf("9990002"), product["product_codes"]!!.jsonArray.map { it.jsonObject["code"]!!.jsonPrimitive.content })
    }
}
