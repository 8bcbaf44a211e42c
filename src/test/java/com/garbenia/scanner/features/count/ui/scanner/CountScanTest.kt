/*
 * Wires a CountViewModel by hand to an in-memory ScannerDatabase and to a stub backend holding
 * four catalogue products. The repositories, sync manager, analytics and hardware scanner are
 * built on those two. Count c-1 starts with only the mug p-1, at zero. The camera test pushes a
 * parsed barcode through ScanResultHandler into the view model and polls the stored count. The
 * other test asks mapBarcodeScanToEvent for the outcome of codes that must not count, and checks
 * that the mug stays at zero.
 */
package com.garbenia.scanner.features.count.ui.scanner

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.remote.RetailerApi
import app.analytics.AnalyticsLogger
import app.consignments.model.ConsignmentItem
import app.versions.remote.VersionsService
import com.belvomex.capture.android.Capture
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.hardware.scanner.socket.SocketManager
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.consignments.base.data.local.getConsignmentItem
import com.garbenia.scanner.features.consignments.base.ui.scanner.BarcodeAnalyzer
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScanResultHandler
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.google.mlkit.vision.barcode.common.Barcode
import com.garbenia.scanner.features.consignments.base.data.local.insertOrUpdateConsignmentItems
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import consignments.ConsignmentItemsService
import consignments.ConsignmentsService
import inventory.count.InventoryCountProduct
import java.io.File
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthorizationService
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import scanevents.ScanOutcome
import serialization.EncryptedSessionSerializer
import serialization.FeaturesSyncer
import stub.CatalogProductRoutes
import stub.StubBackend
import tax.TaxApi

/** The count screen's scan rules (a device scan counts from the start in StockCountTest): a camera scan counts one more, again on a repeat after its repeat gate; unknown, untracked, composite and uncounted products are not counted. */
@RunWith(RobolectricTestRunner::class)
class CountScanTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The data stores, sync manager, repositories and scanner share this IO scope. The
     * SupervisorJob stops one failing child from cancelling the rest, and tearDown cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var db: ScannerDatabase
    private lateinit var scanner: HardwareScannerManager
    private lateinit var viewModel: CountViewModel

    @Before
    fun setUp() {
        // Starts the stub backend and resets it before this test adds its products.
        StubBackend.start().reset()
        // The mug has an EAN code, the gift set is composite, the gift card has no inventory, and
        // the plate is tracked but left out of the count.
        for (product in listOf(
            """{"id":"p-1","name":"Mug","sku":"MUG-1","hasInventory":true,"productCodes":[{"type":"EAN","code":"9300000000011"}]}""",
            """{"id":"p-2","name":"Gift set","sku":"KIT-1","hasInventory":true,"isComposite":true}""",
            """{"id":"p-3","name":"Gift card","sku":"CARD-1","hasInventory":false}""",
            """{"id":"p-4","name":"Plate","sku":"PLT-1","hasInventory":true}""",
        )) StubBackend.store.add(CatalogProductRoutes.PRODUCTS, Json.parseToJsonElement(product).jsonObject)
        db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        // The mug is stored at zero and not yet counted, so every count the camera test sees comes
        // from its scans.
        runBlocking { db.consignmentDao().insertOrUpdateConsignmentItems(listOf(ConsignmentItem("c-1", "p-1", BigDecimal.ZERO, Date(), false, false))) }

        // Unknown keys are ignored and defaults are encoded, so the stub's sparse product objects
        // still decode.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        // Tink's AEAD types must be registered before generateNew. A fresh AES-256-GCM keyset then
        // encrypts the session file for this run only.
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val authorization = AuthorizationRepository(
            AuthorizationService(context),
            DataStoreFactory.create(EncryptedSessionSerializer(aead), scope = scope) { File(context.filesDir, "session.pb") },
            Dispatchers.IO,
        )
        // WorkManager.initialize throws if WorkManager is already set up, so runCatching lets
        // setUp continue either way.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val config = AnalyticsConfig(Environment.PRODUCTION, "device-1")
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context), AnalyticsDependencies(config, context, WorkManager.getInstance(context)))
        val session = LoginSessionManager(authorization, analytics)
        val versions = VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO)
        val syncManager = SyncManager(scope, versions, WorkManager.getInstance(context), session)
        val consignments = ConsignmentsRepository(db, retrofit.create(ConsignmentsService::class.java), Dispatchers.IO, syncManager, session)
        val items = ConsignmentItemsRepository(db, retrofit.create(ConsignmentItemsService::class.java), consignments, Dispatchers.IO, scope, config)
        val apollo = ApolloClient.Builder().serverUrl(BackendHost.url("https://retail.example/api/graphql")).build()
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "prefs.preferences_pb") },
            retrofit.create(RetailerApi::class.java),
            retrofit.create(TaxApi::class.java),
        )
        Capture.builder(context).enableLogging(false).build()
        scanner = HardwareScannerManager(context, scope, SocketManager(scope, analytics), analytics)
        // consignmentId c-1 in the saved state selects the count the view model works on.
        viewModel = CountViewModel(
            ProductsRepository(db, Dispatchers.IO, apollo, retrofit.create(ProductsApi::class.java), preferences), consignments, items, preferences, analytics,
            SavedStateHandle(mapOf("consignmentId" to "c-1")), syncManager, scanner,
        )
    }

    @After
    fun tearDown() {
        // Stops every coroutine on the shared scope before the database they write to is closed.
        scope.coroutineContext[Job]!!.cancel()
        db.close()
    }

    /**
     * Reads the mug's stored count in c-1, or null if the row is missing.
     */
    private fun counted(): BigDecimal? = runBlocking { db.consignmentDao().getConsignmentItem("c-1", "p-1")?.count }

    @Test
    fun cameraScansCountThroughTheRepeatGate() {
        // Lets main-looper work queued while the view model was built run before any scan arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // The camera preview's wiring: the analyser's barcode passes the gate, then reaches the view model.
        val handler = ScanResultHandler().apply { onResult = { viewModel.onBarcodeScanned(it as ScannedBarcode) } }
        // The padded raw value still yields a barcode, and the EAN-13 format maps to
        // SkuCodeType.EAN.
        val scan = BarcodeAnalyzer.toScannedBarcode(" 9300000000011 ", null, Barcode.FORMAT_EAN_13)!!
        assertEquals(SkuCodeType.EAN, scan.barcodeType)
        // The first scan at 10000 passes the gate.
        handler.handle(scan, now = 10_000)
        // The gate is measured from the last accepted scan. 10900 is 900 ms after 10000, so this
        // repeat is dropped and the count reaches one, not two.
        handler.handle(scan, now = 10_900) // the same code within 1200 ms is dropped
        waitForCount(BigDecimal.ONE)
        // 11200 is 1200 ms after the accepted scan at 10000, so this repeat passes, and the count
        // reaches two.
        handler.handle(scan, now = 11_200)
        waitForCount(BigDecimal("2"))
    }

    private fun waitForCount(expected: BigDecimal) {
        // Polls for up to ten seconds, idling the main looper so work the view model posts there
        // can run while the count is written.
        val deadline = System.currentTimeMillis() + 10_000
        while (counted()?.compareTo(expected) != 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A further 200 ms and idle let a late extra write land, so the final check would catch an
        // overcount.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // compareTo is used so a stored scale such as 2.00 still equals 2.
        assertEquals(0, counted()!!.compareTo(expected))
    }

    @Test
    fun scansThatCountNothing() = runBlocking {
        // These lookups use codes and SKUs: an unknown code is not found, and the composite gift
        // set and the untracked gift card each map to their own refusal.
        assertEquals(ScanOutcome.ScanNotFound, viewModel.mapBarcodeScanToEvent(ScannedBarcode("0000000000000")))
        assertEquals(ScanOutcome.ScanLimitReached, viewModel.mapBarcodeScanToEvent(ScannedBarcode("KIT-1")))
        assertEquals(ScanOutcome.ScanOutOfStock, viewModel.mapBarcodeScanToEvent(ScannedBarcode("CARD-1")))
        // The plate is tracked but missing from the count, so the view model returns the product
        // as an InventoryCountProduct instead of a refusal.
        val uncounted = viewModel.mapBarcodeScanToEvent(ScannedBarcode("PLT-1"))
        assertTrue(uncounted is InventoryCountProduct)
        assertEquals("Plate", (uncounted as InventoryCountProduct).product.productName)
        // None of these scans changed the mug's stored zero.
        assertEquals(0, counted()!!.signum())
    }
}
