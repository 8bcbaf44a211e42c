package com.garbenia.scanner.features.consignments.base.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.garbenia.scanner.features.count.ui.finish.InitialisedState
import com.garbenia.scanner.features.count.ui.finish.InventoryCountFinishedViewModel
import com.garbenia.scanner.features.count.ui.finish.UploadComplete
import com.garbenia.scanner.features.count.ui.finish.Uploading
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import app.consignments.model.ConsignmentItem
import app.versions.remote.VersionsService
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.consignments.base.data.local.getConsignmentItem
import com.garbenia.scanner.features.consignments.base.data.local.insertOrUpdateConsignmentItems
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.count.ui.finish.CountSummary
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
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
import java.io.File
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.AuthorizationService
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.ColumnAdapter
import serialization.FeaturesSyncer
import stub.ConsignmentRoutes
import stub.StubBackend

/** J06: a count is created on the backend, listed, counted, and its count deltas are uploaded when it is finished (the finish screen's view model waits for them). */
@RunWith(RobolectricTestRunner::class)
class StockCountTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var db: ScannerDatabase
    private lateinit var consignments: ConsignmentsRepository
    private lateinit var items: ConsignmentItemsRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val authorization = AuthorizationRepository(
            AuthorizationService(context),
            DataStoreFactory.create(ColumnAdapter(aead), scope = scope) { File(context.filesDir, "session.pb") },
            Dispatchers.IO,
        )
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val config = AnalyticsConfig(Environment.PRODUCTION, "device-1")
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context), AnalyticsDependencies(config, context, WorkManager.getInstance(context)))
        val session = LoginSessionManager(authorization, analytics)
        val versions = VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO)
        val syncManager = SyncManager(scope, versions, WorkManager.getInstance(context), session)
        consignments = ConsignmentsRepository(db, retrofit.create(ConsignmentsService::class.java), Dispatchers.IO, syncManager, session)
        items = ConsignmentItemsRepository(db, retrofit.create(ConsignmentItemsService::class.java), consignments, Dispatchers.IO, scope, config)
    }

    @After
    fun tearDown() {
        scope.coroutineContext[Job]!!.cancel()
        db.close()
    }

    private fun line(productId: String) = LocalCountLineItem(
        totalReceived = BigDecimal.ZERO, productName = "Mug", productSku = "MUG-1", productId = productId, lineItemId = productId,
        expectedCount = BigDecimal("4"), remoteCount = BigDecimal.ZERO, imageThumbnailURL = null, skuImageThumbnailURL = null,
        productCodes = emptyList(), variantName = null, isComposite = false,
    )

    private fun remoteCount(productId: String) = StubBackend.store.all(ConsignmentRoutes.ITEMS)
        .first { it["product_id"]?.jsonPrimitive?.content == productId }["count"]!!.jsonPrimitive.content.toBigDecimal().stripTrailingZeros()

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun countIsCreatedCountedAndItsDeltasUploaded() = runBlocking {
        val created = consignments.createNewConsignment(
            count = true, dueAt = null, filters = emptyList(), isShowInactive = false, name = "Front shelf", outletId = "o-1",
        )
        assertEquals(listOf("Front shelf"), consignments.getConsignmentsFlowByStatus(listOf(ConsignmentStatus.STOCKTAKE_SCHEDULED)).first().map { it.name })
        assertEquals("Front shelf", StubBackend.store.find(ConsignmentRoutes.CONSIGNMENTS, created.id)!!["name"]!!.jsonPrimitive.content)

        // The count's items as the items sync brings them down.
        for (productId in listOf("p-1", "p-2")) {
            StubBackend.store.add(ConsignmentRoutes.ITEMS, Json.parseToJsonElement(
                """{"id":"${created.id}-$productId","consignment_id":"${created.id}","product_id":"$productId","count":0,"version":${ConsignmentRoutes.nextVersion()}}""",
            ).jsonObject)
        }
        db.consignmentDao().insertOrUpdateConsignmentItems(listOf("p-1", "p-2").map { ConsignmentItem(created.id, it, BigDecimal.ZERO, Date(), false, false) })

        // Scanned twice, then corrected to 3: two deltas wait for upload.
        val mug = line("p-1")
        items.saveCount(created.id, mug, BigDecimal("2"), fromScanner = true)
        items.saveCount(created.id, mug, BigDecimal("3"), fromScanner = false)
        assertEquals(BigDecimal("3"), db.consignmentDao().getConsignmentItem(created.id, "p-1")!!.count)
        assertEquals(listOf(BigDecimal("2"), BigDecimal("1")), items.getPendingCountsFlowById(created.id).first().map { it.count }.sortedDescending())
        assertEquals(CountSummary(1, 0, 1), items.getCountSummary(created.id))

        // The finish screen loads the count's name and summary and waits while deltas are pending.
        val finished = InventoryCountFinishedViewModel(consignments, items, SavedStateHandle(mapOf("consignmentId" to created.id)))
        awaitMain { finished.uploadState.value is InitialisedState }
        assertEquals(Uploading, finished.uiState.value)

        // Finishing uploads the deltas; the backend adds them up and nothing is left pending.
        assertEquals(true, items.syncProductCountsImmediately(created.id))
        withTimeout(10_000) {
            while (items.getPendingCountsFlowById(created.id).first().isNotEmpty()) delay(50)
        }
        assertEquals(BigDecimal("3"), remoteCount("p-1"))
        awaitMain { finished.uiState.value is UploadComplete }
        assertEquals(InitialisedState("Front shelf", CountSummary(1, 0, 1)), (finished.uiState.value as UploadComplete).consignmentData)
        assertEquals(BigDecimal.ZERO, remoteCount("p-2"))
    }
}
