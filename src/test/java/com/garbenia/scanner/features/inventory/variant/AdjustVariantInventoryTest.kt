package com.garbenia.scanner.features.inventory.variant

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import jalderel.form.InventoryAdjusted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.CatalogProductRoutes
import stub.StubBackend
import java.math.BigDecimal

/** J12: a variant family's children adjusted together at an outlet through AdjustVariantInventoryViewModel. */
@RunWith(RobolectricTestRunner::class)
class AdjustVariantInventoryTest {
    private val handedOver = InventoryDataStore()
    private lateinit var viewModel: AdjustVariantInventoryViewModel
    private lateinit var collecting: Job

    private fun record(json: String): JsonObject = Json.parseToJsonElement(json).jsonObject

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        StubBackend.start().reset()
        for ((id, colour, stock) in listOf(Triple("c1", "Red", 4), Triple("c2", "Blue", 6))) {
            StubBackend.store.add(CatalogProductRoutes.PRODUCTS, record("""{"id":"$id","name":"Tee","variantName":"Tee / $colour",
                "variantParentID":"fam","sku":"T-$colour","inventoryLevels":[{"name":"Main Street","productID":"$id","locationID":"o1","quantity":$stock}]}"""))
            StubBackend.store.add("inventory", record("""{"product_id":"$id","outlet_id":"o1","current_amount":$stock}"""))
        }
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        val apollo = builder.b()
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        viewModel = AdjustVariantInventoryViewModel(InventoryRepository(apollo), handedOver,
            ProductsRepository(db, Dispatchers.IO, apollo), analytics)
        collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.viewState.collect {} }
    }

    @After
    fun tearDown() = collecting.cancel()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun stock(id: String) = StubBackend.store.all("inventory")
        .single { it["product_id"]!!.jsonPrimitive.content == id }["current_amount"]!!.jsonPrimitive.content.toBigDecimal()

    @Test
    fun eachVariantsHandedOverAdjustmentIsSubmittedTogether() {
        viewModel.selectedOutlet.value = Outlet("o1", "Main Street", false)
        viewModel.setNavParams(AddEditNavParams.Edit.Variant("fam"))
        waitFor { viewModel.variantsState.value.size == 2 }
        assertEquals(listOf(BigDecimal(4), BigDecimal(6)), viewModel.variantsState.value.map { it.initialAdjustment.existingQuantity })

        // The standard form hands each variant's adjustment over one at a time; a second one for c1 replaces the first.
        for (update in listOf(
            InventoryUpdate("c1", "o1", BigDecimal(4), BigDecimal(3), "DAMAGE"),
            InventoryUpdate("c2", "o1", BigDecimal(6), BigDecimal(2), "DAMAGE"),
            InventoryUpdate("c1", "o1", BigDecimal(4), BigDecimal(1), "DAMAGE"),
        )) {
            handedOver.selection.value = update
            waitFor { handedOver.selection.value == null }
        }
        assertEquals(listOf("c2", "c1"), viewModel.adjustmentsState.value.map { it.productId })

        runBlocking { viewModel.submitAdjustments() }
        waitFor { viewModel.events.value != null }

        assertEquals(0, BigDecimal(3).compareTo(stock("c1")))
        assertEquals(0, BigDecimal(4).compareTo(stock("c2")))
        assertEquals(InventoryAdjusted("Tee"), viewModel.events.value!!.take())
        assertNull(viewModel.outcome.value)
    }
}
