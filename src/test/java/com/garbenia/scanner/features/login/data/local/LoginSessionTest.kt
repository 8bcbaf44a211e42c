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
import serialization.ColumnAdapter
import serialization.FeaturesSyncer
import session.AuthSession
import stub.StubBackend

/** J02's session rules: a stored session survives a restart, expiry and log out end it, and sync work runs only inside it. */
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var authorization: AuthorizationRepository
    private lateinit var analytics: AnalyticsLogger

    @Before
    fun setUp() {
        StubBackend.start().reset()
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val file = File(context.filesDir, "session.pb")
        authorization = AuthorizationRepository(
            AuthorizationService(context),
            DataStoreFactory.create(ColumnAdapter(aead), scope = scope) { file },
            Dispatchers.IO,
        )
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null // the analytics container is process-wide; each test starts its own
        analytics = AnalyticsLogger(
            FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)),
        )
    }

    @After
    fun tearDown() = runBlocking { scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel() }

    private fun session() = AuthSession("shop", AuthState(configuration("shop")))

    @Test
    fun storedSessionSurvivesARestartUntilItExpiresOrIsLoggedOut() = runBlocking {
        assertSame(LoginLocalAuthError.Unauthorized, LoginSessionManager(authorization, analytics).sessionState.value)

        LoginSessionManager(authorization, analytics).storeCurrentSession(session())
        val restarted = LoginSessionManager(authorization, analytics)
        assertEquals("shop", (restarted.sessionState.value as LoggedIn).session.domainPrefix)
        assertEquals("shop", restarted.getCurrentSession()?.storeName)

        restarted.handleSessionExpired(LoginErrorCode.ExpiredToken)
        assertSame(LoginLocalUnknownError.INSTANCE, restarted.sessionState.value)
        assertEquals(null, restarted.getCurrentSession())

        authorization.delete()
        assertSame(LoginLocalAuthError.Unauthorized, restarted.loginFromStorage(true))
    }

    @Test
    fun syncWorkerSyncsOnlyInsideASession() = runBlocking {
        StubBackend.store.add("brands", Json.parseToJsonElement("""{"id":"b-1","name":"Acme","deleted_at":null,"version":3}""").jsonObject)
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO).getLatestVersionStatus()
        val sessions = LoginSessionManager(authorization, analytics)
        val executor = DataSyncExecutor(BrandsDataSyncer(db, retrofit.create(BrandsApi::class.java)))

        assertTrue(worker(executor, sessions).doWork() is ListenableWorker.Result.Success)
        assertEquals(null, db.versionDao().getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL))

        sessions.storeCurrentSession(session())
        assertTrue(worker(executor, sessions).doWork() is ListenableWorker.Result.Success)
        assertEquals(3L, db.versionDao().getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL)?.value)
        db.close()
    }

    @Test
    fun logOutEndsTheSessionAndRemovesWhatTheUserLeft() = runBlocking {
        val sessions = LoginSessionManager(authorization, analytics)
        sessions.storeCurrentSession(session())
        val userPreferences = com.garbenia.scanner.features.account.data.UserPreferencesRepository(
            androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "logout.preferences_pb") },
            Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example")).build().create(app.account.remote.RetailerApi::class.java),
            Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example")).build().create(tax.TaxApi::class.java))
        userPreferences.saveOutletId("o-1")
        val features = com.garbenia.scanner.features.features.data.FeaturesRepository(
            Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example")).build().create(app.features.api.FeaturesApi::class.java),
            DataStoreFactory.create(preferences.FeaturesPreferences.FeaturesPreferencesSerializer, scope = scope) { File(context.filesDir, "logout-features.pb") },
            sync.FeaturesSyncer(context, -1), com.garbenia.scanner.features.features.data.Feature.entries)
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val accounts = com.garbenia.scanner.features.account.data.AccountRepository(
            Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example")).build().create(app.account.remote.UserApi::class.java),
            DataStoreFactory.create(serialization.EncryptedSerializer(aead), scope = scope) { File(context.filesDir, "logout-user.pb") }, Dispatchers.IO)
        val db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).build()
        val apollo = com.apollographql.apollo.ApolloClient.Builder().serverUrl(BackendHost.url("https://retail.example/api/graphql"))
            .normalizedCache(com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory()).build()

        LogoutHelper(sessions, authorization, accounts, features, db,
            com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository(context), userPreferences, Dispatchers.IO,
            app.context.holder.AppContextHolder(context), WorkManager.getInstance(context), apollo).logout()

        assertSame(LoginLocalAuthError.Unauthorized, sessions.sessionState.value)
        assertSame(LoginLocalAuthError.Unauthorized, LoginSessionManager(authorization, analytics).sessionState.value)
        assertEquals(null, userPreferences.outletId.first())
        db.close()
    }

    @Test
    fun signInCodeIsExchangedForTokensOnceOverTls() {
        StubBackend.store.add("user", Json.parseToJsonElement("""{"id":"u-1","username":"ann"}""").jsonObject)
        val base = StubBackend.startTls()
        val request = net.openid.appauth.AuthorizationRequest.Builder(
            net.openid.appauth.AuthorizationServiceConfiguration(Uri.parse("$base/oauth2/auth"), Uri.parse("$base/oauth2/token")),
            "scanner", net.openid.appauth.ResponseTypeValues.CODE, Uri.parse("scanner://oauth"),
        ).build()
        // The sign-in page (the stub's /oauth2/auth) redirects back with a one-time code.
        val signIn = java.net.URL(request.toUri().toString()).openConnection() as java.net.HttpURLConnection
        signIn.instanceFollowRedirects = false
        val response = net.openid.appauth.AuthorizationResponse.Builder(request)
            .fromUri(Uri.parse(signIn.getHeaderField("Location"))).build()

        val first = exchange(response)
        assertTrue(first!!.accessToken!!.isNotEmpty())
        assertTrue(first.refreshToken!!.isNotEmpty())
        assertEquals(null, exchange(response)) // the code is used up
    }

    /** Runs the exchange off the main thread while the main looper delivers AppAuth's callback. */
    private fun exchange(response: net.openid.appauth.AuthorizationResponse): net.openid.appauth.TokenResponse? {
        val result = scope.async { authorization.exchangeCode(response) }
        while (!result.isCompleted) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    private fun worker(executor: DataSyncExecutor, sessions: LoginSessionManager): BrandsSyncWorker {
        val threads = Executors.newSingleThreadExecutor()
        val noWorkers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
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
