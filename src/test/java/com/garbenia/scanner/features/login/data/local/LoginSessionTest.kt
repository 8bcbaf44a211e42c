/*
 * Tests the session rules against a real AuthorizationRepository that keeps the session in an
 * encrypted DataStore file. setUp builds that repository, WorkManager and the analytics logger
 * before each test, and tearDown cancels the scope the DataStore runs in. The first test builds
 * several LoginSessionManager instances on one repository to act as restarts, so their state can
 * only come from what was stored. The second test calls BrandsSyncWorker directly, once before and
 * once after a session is stored. It then checks whether the brands version was written locally.
 */
package com.garbenia.scanner.features.login.data.local

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.AnalyticsLogger
import app.versions.remote.VersionsService
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.brands.data.BrandsDataSyncer
import com.garbenia.scanner.features.brands.data.remote.BrandsApi
import com.garbenia.scanner.features.brands.data.remote.BrandsSyncWorker
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import com.google.common.util.concurrent.Futures
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.apollographql.apollo.cache.normalized.normalizedCache
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.EncryptedSessionSerializer
import serialization.FeaturesSyncer
import session.AuthSession
import stub.StubBackend

/** The session rules (the log in and log out themselves run from the start in LoginStartTest): a stored session
 * survives a restart, expiry and log out end it, and sync work runs only inside it. */
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The DataStore runs in this scope. SupervisorJob keeps one failing child from cancelling the
     * others until tearDown cancels the whole job.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var authorization: AuthorizationRepository
    private lateinit var analytics: AnalyticsLogger

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // Registration must happen before getPrimitive can build the AES-256-GCM Aead. A new key
        // is generated for each test.
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val file = File(context.filesDir, "session.pb")
        // The session file is read and written through EncryptedSessionSerializer with this key,
        // on Dispatchers.IO.
        authorization = AuthorizationRepository(
            AuthorizationService(context),
            DataStoreFactory.create(EncryptedSessionSerializer(aead), scope = scope) { file },
            Dispatchers.IO,
        )
        // runCatching absorbs the exception WorkManager throws when initialize is called a second
        // time in the same process.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null // the analytics container is process-wide; each test starts its own
        analytics = AnalyticsLogger(
            FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)),
        )
    }

    /**
     * Cancelling the job stops the DataStore coroutines started in scope.
     */
    @After
    fun tearDown() = runBlocking { scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel() }

    /**
     * The AuthState holds only the endpoint configuration for store "shop" and carries no tokens.
     */
    private fun session() = AuthSession("shop", AuthState(configuration("shop")))

    @Test
    fun storedSessionSurvivesARestartUntilItExpiresOrIsLoggedOut() = runBlocking {
        // With nothing stored, a new manager starts Unauthorized.
        assertSame(LoginLocalAuthError.Unauthorized, LoginSessionManager(authorization, analytics).sessionState.value)

        LoginSessionManager(authorization, analytics).storeCurrentSession(session())
        // The session is stored through one manager and read by a new one. That new manager's
        // state is already LoggedIn right after construction.
        val restarted = LoginSessionManager(authorization, analytics)
        assertEquals("shop", (restarted.sessionState.value as LoggedIn).session.domainPrefix)
        assertEquals("shop", restarted.getCurrentSession()?.storeName)

        // Expiry replaces LoggedIn with LoginLocalUnknownError.INSTANCE, and getCurrentSession
        // then returns null.
        restarted.handleSessionExpired(LoginErrorCode.ExpiredToken)
        assertSame(LoginLocalUnknownError.INSTANCE, restarted.sessionState.value)
        assertEquals(null, restarted.getCurrentSession())

        authorization.delete()
        // Once the stored data is deleted, loginFromStorage(true) returns Unauthorized instead of
        // a session.
        assertSame(LoginLocalAuthError.Unauthorized, restarted.loginFromStorage(true))
    }

    @Test
    fun syncWorkerSyncsOnlyInsideASession() = runBlocking {
        // The stub holds brand b-1 at version 3, which is the MAX_LOCAL value expected after a
        // sync inside a session.
        StubBackend.store.add("brands", Json.parseToJsonElement("""{"id":"b-1","name":"Acme","deleted_at":null,"version":3}""").jsonObject)
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        // ignoreUnknownKeys lets backend fields without a model property pass, and explicitNulls =
        // false lets absent keys stand for null.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        // Version status is fetched before either worker runs; the checks below read the BRANDS
        // MAX_LOCAL version.
        VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO).getLatestVersionStatus()
        val sessions = LoginSessionManager(authorization, analytics)
        val executor = DataSyncExecutor(BrandsDataSyncer(db, retrofit.create(BrandsApi::class.java)))

        // Without a session the worker still returns Success and writes no version, so a run
        // outside a session skips syncing rather than failing.
        assertTrue(worker(executor, sessions).doWork() is ListenableWorker.Result.Success)
        assertEquals(null, db.versionDao().getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL))

        sessions.storeCurrentSession(session())
        assertTrue(worker(executor, sessions).doWork() is ListenableWorker.Result.Success)
        // With a session stored, the same executor syncs brands and records version 3.
        assertEquals(3L, db.versionDao().getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL)?.value)
        db.close()
    }

    /**
     * Builds the worker by hand, outside WorkManager's scheduling, so doWork runs directly on the
     * test's coroutine.
     */
    private fun worker(executor: DataSyncExecutor, sessions: LoginSessionManager): BrandsSyncWorker {
        val threads = Executors.newSingleThreadExecutor()
        // This factory returns null for any worker class, because the worker is constructed
        // directly below.
        val noWorkers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        // The parameters use a random id, empty input data and one single-thread executor. Both
        // updater lambdas complete at once.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, threads,
            Dispatchers.Default, WorkManagerTaskExecutor(threads), noWorkers,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        return BrandsSyncWorker(context, params, executor, sessions)
    }

    private fun configuration(store: String) = net.openid.appauth.AuthorizationServiceConfiguration(
        Uri.parse("https://$store.example/oauth2/auth"), Uri.parse("https://$store.example/oauth2/token"),
    )
}
