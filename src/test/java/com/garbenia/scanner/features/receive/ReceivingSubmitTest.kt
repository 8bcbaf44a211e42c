package com.garbenia.scanner.features.receive

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import app.versions.remote.VersionsService
import com.apollographql.apollo.b_2
import com.belvomex.capture.android.Capture
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.hardware.scanner.socket.SocketManager
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.search.data.resolver.CatalogSearchResolver
import com.garbenia.scanner.features.search.data.resolver.ReceivingSearchResolver
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import serialization.ColumnAdapter
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.StubBackend

/** J08's finish path (submitCount): a failed submit keeps the counts on the device; a good one drops what the server took. */
@RunWith(RobolectricTestRunner::class)
class ReceivingSubmitTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val order = """{"id":"po1","outlet":{"name":"Main"},"supplier":{"name":"Acme"},"dueAt":null,"orderNumber":"PO-1","status":"OPEN",
        "supplierInvoice":null,"notes":"","lineItems":[{"id":"li1","quantity":"10","received":"4","supplyPrice":{"amount":"2.50"},
        "product":{"__typename":"Product","id":"p1","name":"Boots","variantName":null,"sku":"BOOT-1","isComposite":false,
        "imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}}]}"""

    @After
    fun tearDown() = scope.cancel()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }

    @Test
    fun failedSubmitKeepsTheCountsAndAGoodOneDropsThem() {
        StubBackend.start().reset()
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(order).jsonObject)
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val apollo = b_2().apply { i = BackendHost.url("https://retail.example/api/graphql") }.also { ApolloOkHttp.okHttpClient(it, OkHttpClient()) }.b()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json))).build()
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        fun temp(name: String) = File.createTempFile(name, ".pb").also { it.delete() }
        val session = LoginSessionManager(AuthorizationRepository(net.openid.appauth.AuthorizationService(context),
            DataStoreFactory.create(ColumnAdapter(aead), scope = scope) { temp("session") }, Dispatchers.IO), analytics)
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val syncManager = SyncManager(scope, VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO),
            WorkManager.getInstance(context), session)
        val account = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { temp("user") }, Dispatchers.IO)
        Capture.builder(context).enableLogging(false).build()
        val counts = LocalReceivingCountRepository(context)
        runBlocking { counts.clear() } // the counts' store is one per process
        val viewModel = ReceivingViewModel(
            ReceiveInventoryRepository(apollo, PurchaseOrderRepository(apollo, Dispatchers.IO), Dispatchers.IO), counts, analytics, account,
            syncManager, SearchRepository(apollo, Dispatchers.IO, CatalogSearchResolver(apollo), ReceivingSearchResolver(apollo)),
            retrofit.create(ProductsApi::class.java), JaldeRelRepository(apollo),
            HardwareScannerManager(context, scope, SocketManager(scope, analytics), analytics),
            SavedStateHandle(mapOf("purchaseOrderId" to "po1", "isPurchaseOrder" to true)),
        )
        waitFor { viewModel.uiState.value != null }
        viewModel.updateLineItemCount("p1", BigDecimal("2"))
        waitFor { runBlocking { viewModel.getLocalCounts() } == mapOf("p1" to "2") }

        // The order is gone from the server: nothing is patched, so the count stays on the device.
        StubBackend.store.all("purchaseOrders").clear()
        viewModel.onFinish()
        waitFor { !viewModel.isLoading.value }
        assertEquals(mapOf("p1" to "2"), runBlocking { viewModel.getLocalCounts() })

        // Back on the server: p1 is received 4 + 2, its count leaves the device and the order completes.
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement(order).jsonObject)
        viewModel.onFinish()
        waitFor { viewModel.completedOrderNumber.value == "PO-1" }
        assertEquals(emptyMap<String, String>(), runBlocking { viewModel.getLocalCounts() })
        db.close()
    }
}
