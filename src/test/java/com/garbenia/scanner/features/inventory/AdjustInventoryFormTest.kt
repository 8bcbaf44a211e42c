/*
 * Checks AdjustInventoryViewModel's form validation with no screen. It uses real repositories over
 * StubBackend, an in-memory Room database and a preferences file. setUp seeds a stock of 10 for p1
 * at o1, starts collecting formState and selects outlet o1. enter then writes a product and an
 * adjustment straight into adjustmentStateFlow. The test validates and submits, then checks that
 * neither a stock adjustment nor a stock change reached the backend.
 */
package com.garbenia.scanner.features.inventory

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.account.remote.RetailerApi
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.b_2
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import inventory.report.ProductInfo
import inventory.report.Standard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stub.StubBackend
import tax.TaxApi
import java.io.File
import java.math.BigDecimal

/** The form checks in AdjustInventoryViewModel (the adjustment runs from the start in AdjustInventoryStartTest). */
@RunWith(RobolectricTestRunner::class)
class AdjustInventoryFormTest {
    private lateinit var viewModel: AdjustInventoryViewModel
    /**
     * The collection started in setUp; tearDown cancels it so it does not run past the test.
     */
    private lateinit var collecting: Job

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws if WorkManager is already initialised in the process,
        // which runCatching absorbs.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        StubBackend.start().reset()
        // The only stock record: 10 of p1 at o1, which stock reads back at the end.
        StubBackend.store.add("inventory", buildJsonObject {
            put("product_id", JsonPrimitive("p1"))
            put("outlet_id", JsonPrimitive("o1"))
            put("current_amount", JsonPrimitive(10))
        })
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        val apollo = builder.b()
        // Robolectric runs the test on the main thread, so Room must be allowed to query there.
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example")).build()
        // Preferences live in a file under the app's filesDir.
        val preferences = UserPreferencesRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "adjust.preferences_pb") },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        viewModel = AdjustInventoryViewModel(InventoryRepository(apollo), InventoryDataStore(),
            ProductsRepository(db, Dispatchers.IO, apollo, retrofit.create(ProductsApi::class.java), preferences), analytics)
        // The form follows its inputs only while the screen collects it.
        collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.formState.collect {} }
        // Selects o1, the outlet holding the seeded stock.
        viewModel.setSelectedItem(Outlet("o1", "Main Street", false))
    }

    @After
    fun tearDown() = collecting.cancel()

    /**
     * Replaces the whole adjustment state with product TEE-1 and an adjustment carrying the given
     * quantity and reason.
     */
    private fun enter(quantity: Int, reason: String?) {
        viewModel.adjustmentStateFlow.update {
            AdjustableProduct(
                ProductInfo("Tee", null, null, false, ArrayList(), false, ArrayList(), "p1", Standard("TEE-1"), "TEE-1"),
                InventoryAdjustment(BigDecimal.TEN, BigDecimal(quantity), adjustmentReason = reason),
                false,
            )
        }
        // Runs the queued main-thread work, so the formState collector reacts before the checks.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads current_amount as a BigDecimal; single fails unless exactly one inventory record
     * exists.
     */
    private fun stock() = StubBackend.store.all("inventory").single()["current_amount"]!!.jsonPrimitive.content.toBigDecimal()

    @Test
    fun missingReasonAndNoQuantityAreBothFlaggedAndNothingIsSent() {
        // Quantity 0 with no reason, so both inputs are missing at once.
        enter(0, null)

        assertFalse(viewModel.validateAdjustment())

        val adjustment = viewModel.adjustmentStateFlow.value.adjustment
        // Each missing input gets its own error resource on the adjustment, not just a single
        // failure.
        assertEquals(R.string.inventory_reason_selection_hint, adjustment.adjustmentReasonError)
        assertEquals(R.string.inventory_quantity_selection_error, adjustment.adjustmentQuantityError)
        // Submitting after validation has failed must send nothing.
        viewModel.submitInventoryAdjustments(LightboxProductType.STANDARD_PRODUCT_TYPE)
        assertTrue(StubBackend.store.all("stock_adjustments").isEmpty())
        // The check uses compareTo because BigDecimal equals also compares scale, so 10 and 10.0
        // would differ. A result of 0 means the stock is still 10.
        assertEquals(0, BigDecimal.TEN.compareTo(stock()))
    }
}
