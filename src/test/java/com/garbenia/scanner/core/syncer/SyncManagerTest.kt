package com.garbenia.scanner.core.syncer

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import app.versions.remote.VersionsService
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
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
import session.AuthSession
import stub.StubBackend

/**
 * J01's sync on start: SyncManager fetches the backend's versions and enqueues one sync per entity whose version
 * moved, only inside a session.
 */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var db: ScannerDatabase
    private lateinit var sessions: LoginSessionManager
    private lateinit var syncManager: SyncManager

    @Before
    fun setUp() {
        StubBackend.start().reset()
        db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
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
        ua.a_2.koin = null // the analytics container is process-wide; each test starts its own
        val analytics = AnalyticsLogger(
            FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)),
        )
        sessions = LoginSessionManager(authorization, analytics)
        val versions = VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO)
        syncManager = SyncManager(scope, versions, WorkManager.getInstance(context), sessions)
    }

    @After
    fun tearDown() {
        scope.coroutineContext[Job]!!.cancel()
        db.close()
    }

    private fun enqueued(entity: EntityKind) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(entity.name).get().size

    @Test
    fun startSyncEnqueuesOnlyTheEntitiesWhoseVersionMovedAndOnlyInASession() = runBlocking {
        StubBackend.store.add("brands", Json.parseToJsonElement("""{"id":"b-1","name":"Acme","deleted_at":null,"version":3}""").jsonObject)

        // Signed out: nothing is fetched or enqueued.
        syncManager.startSync(SyncEntity.BRANDS, SyncEntity.TAGS)
        delay(500)
        assertEquals(0, enqueued(SyncEntity.BRANDS))

        sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
            Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
        ))))
        sessions.loginFromStorage(true)
        syncManager.startSync(SyncEntity.BRANDS, SyncEntity.TAGS)
        withTimeout(10_000) { while (enqueued(SyncEntity.BRANDS) == 0) delay(50) }
        // Brands moved to version 3; tags have no records, so their version (0) did not move.
        assertEquals(1, enqueued(SyncEntity.BRANDS))
        assertEquals(0, enqueued(SyncEntity.TAGS))
    }
}
