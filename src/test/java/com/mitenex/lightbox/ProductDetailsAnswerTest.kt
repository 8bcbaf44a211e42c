/*
 * Tests the lightbox's GraphQL read path against the stub backend. setUp seeds three outlets (one
 * marked deleted), two custom-field definitions and one product. post sends a named operation over
 * HTTP and keeps only the data object, and read parses that JSON with the generated adapter. The
 * tests check three things: the parsed response, its mapping to StandardProduct under
 * LightboxSettings, and the variant query that returns a family's children and images. The stub's
 * store is shared process state, so setUp resets it before seeding and tearDown resets it
 * afterwards.
 */
package com.mitenex.lightbox

import app.product.adapter.ProductWithOutletsAdapter
import app.product.adapter.ProductsPageAdapter
import app.products.ProductResponse
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.mitenex.apollogql.type.CustomFieldType
import inventory.report.CustomField2
import inventory.report.StandardNavigation
import inventory.report.TabLabel
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/**
 * The lightbox's StandardProduct and VariantProduct answers, as the backend sends them, read by the
 * lightbox's adapters: the product summary with its inventory levels and custom field values, the
 * outlets, and a variant family's children and images.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsAnswerTest {
    /**
     * A single client serves every request in the test class, and each call is executed
     * synchronously.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        // The stub must be running before reset clears records that other tests may have left in
        // its store.
        StubBackend.start()
        StubBackend.reset()
        StubBackend.store.add("outlets", record("""{"id":"o1","name":"Main street"}"""))
        // The deleted_at field makes this outlet the one the outlets assertion expects to be
        // dropped, leaving o1 and o3.
        StubBackend.store.add("outlets", record("""{"id":"o2","name":"Harbour","deleted_at":"2024-01-01"}"""))
        StubBackend.store.add("outlets", record("""{"id":"o3","name":"Airport"}"""))
        // Both definitions share application a1 named Finish, so their values end up in one
        // section and add one extra link named Finish.
        StubBackend.store.add("custom_fields", record("""{"name":"glaze","title":"Glaze","type":"STRING","application":{"id":"a1","name":"Finish"}}"""))
        StubBackend.store.add("custom_fields", record("""{"name":"dishwasher","title":"Dishwasher safe","type":"BOOLEAN","application":{"id":"a1","name":"Finish"}}"""))
        // Inventory is 7 at o1 and 2 at o3, which gives the window total of 9. Each custom value
        // carries a __typename, which decides which inline fragment the adapter fills.
        StubBackend.store.add("catalog_products", record("""
            {"id":"p1","name":"Blue mug","sku":"MUG-1","hasInventory":true,
             "productCodes":[{"__typename":"ProductCode","id":"c1","type":"EAN","code":"4006381333931"}],
             "priceIncludingTax":{"amount":"12.50"},
             "inventoryLevels":[{"name":"Main street","productID":"p1","locationID":"o1","quantity":"7"},
                               {"name":"Airport","productID":"p1","locationID":"o3","quantity":"2"}],
             "customFields":[
               {"__typename":"StringCustomFieldValue","name":"glaze","title":"Glaze","type":"STRING","stringValue":"matte"},
               {"__typename":"BooleanCustomFieldValue","name":"dishwasher","title":"Dishwasher safe","type":"BOOLEAN","booleanValue":true}]}
        """))
    }

    @After
    fun tearDown() = StubBackend.reset()

    private fun record(json: String): JsonObject = Json.parseToJsonElement(json).jsonObject

    /** Posts an operation to the lightbox host's GraphQL endpoint and returns its data. */
    private fun post(operation: String, variables: String): String {
        // The query text holds only the operation name. The variables string is inserted as raw
        // JSON, so callers must pass valid JSON.
        val body = """{"operationName":"$operation","variables":$variables,"query":"query $operation"}"""
        val request = Request.Builder().url(StubBackend.baseUrl + "/api/graphql")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response after its body has been read into a string.
        val answer = http.newCall(request).execute().use { it.body!!.string() }
        // Only the data member is re-serialised and returned, because the adapters read its
        // contents rather than the envelope. If data is absent, the result is the text null.
        return Json.parseToJsonElement(answer).jsonObject["data"].toString()
    }

    private fun standardProduct(id: String): String = post("StandardProduct", """{"id":"$id"}""")

    /**
     * The data string is wrapped in an okio Buffer so Apollo's streaming JSON reader can parse it.
     * No custom scalar adapters are registered.
     */
    private fun read(data: String): ProductResponse =
        ProductWithOutletsAdapter.obj()
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(data)), CustomScalarAdapters.Empty)

    @Test
    fun standardProductReadsIntoTheLightboxData() {
        val data = read(standardProduct("p1"))

        val summary = data.product!!.productSummary
        assertEquals("Blue mug", summary.name)
        // BigDecimal equality also compares scale, so the amount must keep both decimals, as in
        // 12.50.
        assertEquals(BigDecimal("12.50"), summary.priceIncludingTax!!.amount)
        // Levels keep the backend's order and are compared as location id paired with quantity.
        assertEquals(listOf("o1" to BigDecimal("7"), "o3" to BigDecimal("2")), summary.inventoryLevels.map { it!!.locationID to it.quantity })
        // Each custom field value lands in the slot of its own __typename only.
        val (glaze, dishwasher) = summary.customFields.map { it.customFieldValueFragment }
        // Glaze and dishwasher come back in the product's field order, so destructuring gives the
        // string value first and the boolean value second.
        assertEquals(CustomFieldType.STRING, glaze.type)
        assertEquals("matte", glaze.onStringCustomFieldValue!!.stringValue)
        assertNull(glaze.onBooleanCustomFieldValue)
        assertEquals(true, dishwasher.onBooleanCustomFieldValue!!.booleanValue)
        assertNull(dishwasher.onStringCustomFieldValue)
        // Deleted outlets are left out.
        assertEquals(listOf("Main street", "Airport"), data.outlets!!.outlets.map { it.outletFragment.name })
    }

    @Test
    fun standardProductShowsInTheWindow() {
        // The selected outlet o3 is second in the data, so the ordering assertion below shows it
        // was moved to the front.
        val settings = LightboxSettings(isTaxExclusive = false, hasViewSupplyPricePermission = false, SelectedOutlet("o3", "Airport"))

        val product = read(standardProduct("p1")).toStandardProduct(settings)!!

        // The user's outlet comes first and its own level is the summary; the total adds every outlet.
        assertEquals(listOf("o3", "o1"), product.inventoryInfo.outletsWithSelectedFirst.map { it.id })
        // The summary uses the selected outlet's own level, 2 at Airport. The total is 7 + 2 = 9.
        assertEquals("2", product.inventoryInfo.selectedOutletSummary()!!.outletInventoryLevel)
        assertEquals("9", product.inventoryInfo.totalAmount())
        assertEquals("12.50", product.pricingInfo.priceRangeText())
        // Both values sit in their field's section, which gets its own link after the fixed tabs.
        val finish = product.customFieldSections["Finish"] as List<*>
        assertEquals(listOf("glaze", "dishwasher"), finish.map { (it as TabLabel).label })
        // Since the custom-field link is last, the fixed tabs come before it.
        assertEquals("Finish", ((product.links.last() as StandardNavigation).type as CustomField2).name)
        assertEquals("MUG-1", product.productInfo.sku)
    }

    @Test
    fun variantProductReadsTheFamilyChildrenAndImages() {
        // The two children share variantParentID f1, and the image record below uses parentId f1,
        // which ties all three to one family.
        StubBackend.store.add("catalog_products", record("""{"id":"v1","name":"Tee","variantName":"Tee / Red","sku":"TEE-R","variantParentID":"f1"}"""))
        StubBackend.store.add("catalog_products", record("""{"id":"v2","name":"Tee","variantName":"Tee / Blue","sku":"TEE-B","variantParentID":"f1"}"""))
        StubBackend.store.add("sku_images", record("""{"id":"i1","parentId":"f1","images":[{"thumb":"https://img/t.png"}]}"""))
        // The same family id is sent twice, once in each variable.
        val data = post("VariantProduct", """{"variantParentID":"f1","variantParentIDString":"f1"}""")

        val read = ProductsPageAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(data)), CustomScalarAdapters.Empty)

        // Children come back in insertion order, red then blue.
        assertEquals(listOf("TEE-R", "TEE-B"), read.products!!.products.map { it.productSummary.sku })
        assertEquals("https://img/t.png", read.skuImages!!.single()!!.imageFragment.images.single()!!.thumb)
    }
}
