/*
 * Builds a JaldeRelImportViewModel by hand over the stub backend and checks the SKU rows and the
 * save flow for one catalog product. setUp wires Retrofit APIs, the object built from b_2, a
 * file-backed preferences store, analytics, an in-memory Room database and a SavedStateHandle. The
 * handle's params name the mug and its first code, 9400001. Tests push scan results through
 * onScanResult, then call onSaveRequested and poll with waitFor until its callback fires, draining
 * the main looper while they wait.
 */
package com.garbenia.scanner.features.jalderel.catalog

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.core.db.ScannerDatabase
import androidx.room.Room
import com.garbenia.scanner.features.scanner.ScanFeedback
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.CatalogProductRoutes
import stub.LspcRoutes
import stub.StubBackend
import tax.TaxApi
import java.io.File
import java.math.BigDecimal

/** A standard catalog product: its codes scanned into the SKU rows, then imported as a new product. */
@RunWith(RobolectricTestRunner::class)
class CatalogProductImportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This scope runs the DataStore. tearDown cancels it so its work does not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var viewModel: JaldeRelImportViewModel

    private fun add(collection: String, json: String) = StubBackend.store.add(collection, Json.parseToJsonElement(json).jsonObject)

    @Before
    fun setUp() {
        // runCatching is used because WorkManager.initialize throws when WorkManager has already
        // been initialised in the same process.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        AeadConfig.register()
        StubBackend.start().reset()
        // The catalog mug has no productCodes, so every code on the imported product must come
        // from the SKU rows.
        add(LspcRoutes.CATALOG, """{"id":"lspc-mug","name":"Mug","description":"Stoneware mug","matrixID":"m2","brandID":"b1",
            "prices":[{"amount":"12.00","currency":"NZD","type":"msrp"}],"productCodes":[],"variantAttributes":[]}""")
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")

        // A lenient parser: unknown keys from the stub are skipped, and null fields are left out
        // when encoding.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val apollo = b_2().also {
            it.i = BackendHost.url("https://retail.example/api/graphql")
            ApolloOkHttp.okHttpClient(it, OkHttpClient())
        }.b()
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "prefs.preferences_pb") },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        // The params start the rows with 9400001, so scanning that code again counts as a
        // duplicate.
        val params = AddNewProductParams(
            sku = listOf("9400001"), name = "Mug", lspcId = "lspc-mug",
            entryPoint = AddProductAnalyticsSpec.AddProductEntryPoint.SEARCH, origin = AddProductAnalyticsSpec.Origin.B2B_CATALOG,
        )
        viewModel = JaldeRelImportViewModel(retrofit.create(ProductsApi::class.java), ProductsRepository(Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build(), Dispatchers.IO, apollo, retrofit.create(ProductsApi::class.java), preferences), PriceCalculator(),
            analytics, preferences, JaldeRelRepository(apollo), SavedStateHandle(mapOf("params" to params)))
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Polls for up to 10 seconds, draining the main looper between checks so posted work can run.
     * On timeout it returns without error, and the assertions that follow fail instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Builds an OK ActivityResult that carries the code under the BARCODE_DISPLAY_RESULT extra.
     */
    private fun scan(code: String) = ActivityResult(Activity.RESULT_OK, Intent().putExtra("BARCODE_DISPLAY_RESULT", code))

    @Test
    fun scannedCodesAreImportedWithTheCatalogProduct() {
        val feedback = ScanFeedback(context)
        viewModel.onScanResult(scan("9400002"), feedback)
        // A code already on a row is refused.
        viewModel.onScanResult(scan("9400001"), feedback)
        // dialogEvent holds the refusal with the repeated code, and the rows are left unchanged.
        assertEquals(CatalogDialog.DuplicateSku("9400001"), viewModel.dialogEvent.value)
        // The code from params comes first, and the scanned 9400002 is appended after it.
        assertEquals(listOf("9400001", "9400002"), viewModel.skuRows.map { it.sku })

        var added: AddProductResultParams? = null
        // The callback receives the created product's result params. If the save failed, added
        // would stay null and waitFor would run out its 10 seconds.
        viewModel.onSaveRequested { added = it }
        waitFor { added != null }

        val product = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).single { it["lspcID"]?.jsonPrimitive?.content == "lspc-mug" }
        assertEquals(product["id"]!!.jsonPrimitive.content, added!!.id)
        assertEquals(listOf("9400001", "9400002"), added!!.productCodes.map { it.code })
        // After a successful save, the state is back to CatalogImportIdle.
        assertTrue(viewModel.state.value is CatalogImportIdle)
    }

    @Test
    fun nothingIsSentWithoutACode() {
        // Clears the row seeded from params so that no code is left.
        viewModel.skuRows.clear()
        var added: AddProductResultParams? = null
        viewModel.onSaveRequested { added = it }
        // This is checked without waiting, so onSaveRequested must set MissingSku before it
        // returns.
        assertEquals(CatalogDialog.MissingSku, viewModel.dialogEvent.value)
        assertNull(added)
        assertTrue(StubBackend.store.all(CatalogProductRoutes.PRODUCTS).none { it["lspcID"] != null })
    }
}
