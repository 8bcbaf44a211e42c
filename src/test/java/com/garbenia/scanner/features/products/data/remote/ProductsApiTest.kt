/*
 * Drives the products endpoints through Retrofit clients against the stub backend, then checks
 * both the decoded responses and the records the stub's store holds afterwards. Before each test
 * the stub is started and reset, and one client is built per host; the image test needs both,
 * since ImagesService is handed the products API and the upload API together. Resetting again
 * after each test keeps one test's products, inventory and images out of the next.
 */
package com.garbenia.scanner.features.products.data.remote

import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest
import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import com.garbenia.scanner.features.products.data.remote.model.request.Inventory
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode
import com.garbenia.scanner.features.products.data.remote.model.response.Fields
import com.garbenia.scanner.features.products.data.remote.model.response.ProductsErrorResponse
import images.ImageSource
import jalderel.form.Pending
import jalderel.form.ProductImage
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend

/**
 * The products REST API: creating a product, the SKU and product-code checks, generated SKUs,
 * bulk edits and image upload, through the app's ProductsApi, ImageUploadApi and ImagesService against
 * the stub backend, with the converter the app's Retrofit uses.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsApiTest {
    private lateinit var products: ProductsApi
    private lateinit var images: ImagesService

    /**
     * Builds a client for one host; setUp calls it twice, so the products calls and the image
     * upload go to different base URLs on the same stub.
     */
    private fun retrofit(host: String): Retrofit {
        // Decoding is lenient and skips keys the models lack; when encoding, default values are
        // written and null properties are left out, so a request's null fields such as description
        // are not sent as nulls.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            isLenient = true
            explicitNulls = false
        }
        return Retrofit.Builder()
            .baseUrl(BackendHost.url(host))
            .addConverterFactory(
                KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json))
            )
            .build()
    }

    /**
     * The stub is reset before each test, so every test starts with an empty store and ids and
     * SKUs do not carry over.
     */
    @Before
    fun setUp() {
        StubBackend.start()
        StubBackend.reset()
        products = retrofit("https://retail.example").create(ProductsApi::class.java)
        // ImagesService gets the products client and the image-host client together.
        images = ImagesService(products, retrofit("https://images.example").create(ImageUploadApi::class.java))
    }

    @After
    fun tearDown() = StubBackend.reset()

    /**
     * Every product made here has the same prices and one inventory row of 3 at outlet-1; only the
     * name, SKU and codes vary, and each code becomes an EAN product code. The markup 122.22
     * equals (10.00 − 4.50) / 4.50 × 100, rounded to two places.
     */
    private fun request(name: String, sku: String, vararg codes: String) = CreateProductRequest(
        name = name,
        description = null,
        sku = sku,
        supplyPrice = BigDecimal("4.50"),
        priceIncludingTax = BigDecimal("10.00"),
        priceExcludingTax = null,
        markup = BigDecimal("122.22"),
        inventory = listOf(Inventory("outlet-1", BigDecimal("3"), null, null)),
        productCodes = codes.map { ProductCode("EAN", it) },
        images = emptyList(),
    )

    /**
     * Finds the product in the stub's store by id; the !! fails the test if the create did not
     * store it.
     */
    private fun stored(id: String) = StubBackend.store.find("products", id)!!

    @Test
    fun addProductThenCheckItsCodesAndGenerateFreeSkus() = runBlocking {
        // A successful create returns the new product's id as the single element of data; the
        // stored name and the lone inventory row then show what reached the store.
        val created = products.createProduct(request("Blue mug", "10000", "9300000000016"))
        assertTrue(created.isSuccessful)
        val id = created.body()!!.data!!.single()
        assertEquals("Blue mug", stored(id)["name"]!!.jsonPrimitive.content)
        assertEquals("outlet-1", StubBackend.store.all("inventory").single()["outlet_id"]!!.jsonPrimitive.content)

        // The new product's codes are taken for any other product, free for itself.
        val other = products.checkProductCodes(CheckProductCodesRequest(listOf("9300000000016", "555"), "other")).body()!!
        // Checked on behalf of the unrelated id "other", the new product's code comes back taken
        // and paired with the new id, while 555 is not reported.
        assertEquals(listOf("9300000000016" to id), other.data.unavailableCodes.map { it.code to it.existingProductId })
        // Checked on behalf of the new product itself, neither its code nor its SKU 10000 is
        // reported.
        val own = products.checkProductCodes(CheckProductCodesRequest(listOf("9300000000016", "10000"), id)).body()!!
        assertTrue(own.data.unavailableCodes.isEmpty())
        // The SKU check names no product, so 10000 is unavailable as soon as the first product
        // holds it.
        assertFalse(products.checkSkuAvailability(com.garbenia.scanner.features.products.data.remote.model.request.SkuAvailabilityRequest("10000")).body()!!.data)

        // Generated SKUs skip the taken one and the ones the form already uses, one per name.
        val generated = products.generateSku(GenerateSkuRequest(listOf("Red mug", "Green mug"), listOf("10001"))).body()!!
        // Two names ask for two SKUs; 10000 is stored and 10001 is passed as in use, so the next
        // two, 10002 and 10003, come back.
        assertEquals(listOf("10002", "10003"), generated.data)
    }

    @Test
    fun addProductWithTakenSkuOrRepeatedCodesGivesTheFieldErrorsTheFormReads() = runBlocking {
        val first = products.createProduct(request("Blue mug", "10000")).body()!!.data!!.single()
        val json = Json { ignoreUnknownKeys = true }

        // Reusing SKU 10000 is refused with 422, and the error body names the SKU field's error
        // text and the product that already has that SKU.
        val taken = products.createProduct(request("Red mug", "10000"))
        assertEquals(422, taken.code())
        // Both error bodies are decoded with a Json that skips unknown keys, so only the fields
        // ProductsErrorResponse models are read.
        val skuError = json.decodeFromString(ProductsErrorResponse.serializer(), taken.errorBody()!!.string())
        assertEquals(Fields.duplicatePrimarySkuErrorText, skuError.fields.sku)
        assertEquals(first, skuError.fields.skuExistingId)

        // A1 appears twice in one request; the error names the repeated code once.
        val repeated = products.createProduct(request("Green mug", "20000", "A1", "B2", "A1"))
        val codesError = json.decodeFromString(ProductsErrorResponse.serializer(), repeated.errorBody()!!.string())
        assertEquals(Fields.duplicateAdditionalSkuErrorText, codesError.error)
        assertEquals("A1", codesError.fields.duplicateProductCodes)
        // Only the first create stored a product, so neither refused request left one behind.
        assertEquals(1, StubBackend.store.all("products").size)
    }

    @Test
    fun productImageGoesToTheImageHostWithItsSignedTokens() = runBlocking {
        // A 64-byte temp file with the bytes 0 to 63 is the image's content.
        val file = File.createTempFile("image", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val source = ImageSource(file, "0a1b2c")
        // Tokens may be null, so they are asserted before being unwrapped with !!.
        val tokens = images.getTokensForImage(source)
        assertNotNull(tokens)
        val upload = images.uploadImage(tokens!!.data, ProductImage(null, true, Pending, source))
        assertEquals(204, upload.code())
        // The 204 carries no body, so the upload is checked through the store: the stored image's
        // id begins with product/ followed by the source's second argument.
        assertTrue(StubBackend.store.all("images").single()["id"]!!.jsonPrimitive.content.startsWith("product/0a1b2c/"))
    }
}
