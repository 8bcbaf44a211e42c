/*
 * Builds the lightbox's real dependency graph against the stub backend and drives LightboxClient
 * and ProductViewModel through it. The graph includes encrypted session and user stores,
 * preferences, an in-memory Room database, outlets served over Retrofit and Apollo, and analytics.
 * setUp seeds outlets, a user and a product through record. dependencies stores a session for
 * store shop and refreshes the local user before it wires the providers. Tests either collect the
 * client's flows to their last state or poll the view model's state while idling the main looper.
 * After each test the shared scope is cancelled and the database is closed.
 */
package com.mitenex.lightbox

import com.garbenia.scanner.Start.Companion.record
import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.di.LoginSessionProvider
import com.garbenia.scanner.core.di.LoginSessionStore
import com.garbenia.scanner.core.di.OutletIdProvider
import com.garbenia.scanner.core.di.SupplyCostPermissionChecker
import com.garbenia.scanner.core.di.UserPreferencesProvider
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.outlets.data.OutletsDataSyncer
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import android.os.Looper
import com.mitenex.lightbox.ui.LightboxEventLauncher
import com.mitenex.lightbox.ui.ProductViewModel
import inventory.report.EmptyState
import inventory.report.ProductDetailsState
import inventory.report.StandardParcel
import inventory.report.VariantGroup
import com.mitenex.lightbox.data.domain.EntryType
import java.time.OffsetDateTime
import org.robolectric.Shadows.shadowOf
import inventory.report.IdleState
import inventory.report.ReadyState
import inventory.report.StandardProduct
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outlets.OutletsApi
import retrofit2.Retrofit
import serialization.EncryptedSessionSerializer
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import session.AuthSession
import stub.StubBackend
import tax.TaxApi

/** The product details window loads a standard product through the lightbox's own client and the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StandardProductDetailsTest {
    /**
     * The DataStore files created below live in this context's filesDir.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * SupervisorJob keeps one failing DataStore child from cancelling the others. Cancelling the
     * scope in tearDown stops every store created on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A new in-memory database is built for each test. Main-thread queries are allowed so that
     * calls made on the test thread do not throw.
     */
    private lateinit var db: ScannerDatabase

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // Registers Tink's AEAD key managers. This must happen before dependencies generates an
        // AES-GCM keyset and asks it for an Aead.
        AeadConfig.register()
        db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        // These are the two outlets the product's inventory levels point to.
        record("outlets", """{"id":"o1","name":"Main street"}""")
        record("outlets", """{"id":"o3","name":"Airport"}""")
        // An admin account with no restricted outlets and empty permission lists. The dependencies
        // refresh it into the local user store.
        record("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":[],"permissions":[],"roles":[]}""")
        // Quantities are 7 at o1 and 2 at o3, in that order, as the first test expects.
        record("catalog_products", """{"id":"p1","name":"Blue mug","sku":"MUG-1","hasInventory":true,
            "priceIncludingTax":{"amount":"12.50"},
            "inventoryLevels":[{"name":"Main street","productID":"p1","locationID":"o1","quantity":"7"},
                               {"name":"Airport","productID":"p1","locationID":"o3","quantity":"2"}]}""")
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops the DataStore instances created on it before the database
        // closes.
        scope.cancel()
        db.close()
        // The analytics started Koin for the process; the next test's application starts its own.
        ua.a_2.koin = null
    }


    /**
     * Requests from the returned client go through AuthInterceptor, which is fed by the access
     * token provider of the same dependencies.
     */
    private suspend fun client(): LightboxClient {
        val dependencies = dependencies()
        return LightboxClient(dependencies, OkHttpClient.Builder().addInterceptor(AuthInterceptor(dependencies.accessTokenProvider)).build())
    }

    private suspend fun dependencies(): LightboxDependencies {
        // Each call generates a new AES-256-GCM primitive, and both encrypted stores below use it.
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        // ignoreUnknownKeys lets stub records with extra fields decode, and explicitNulls = false
        // leaves null properties out of the output.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val authorization = AuthorizationRepository(AuthorizationService(context),
            DataStoreFactory.create(EncryptedSessionSerializer(aead), scope = scope) { File(context.filesDir, "session.pb") }, Dispatchers.IO)
        // WorkManager.initialize throws if WorkManager is already initialised in this process, so
        // a repeated call is ignored.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // Cleared again before AnalyticsLogger is constructed, so no value left by an earlier test
        // is seen.
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        // The stored session of store "shop" names the lightbox host, as after a sign-in and a restart.
        LoginSessionManager(authorization, analytics).storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
            Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token")))))
        // The providers get a separate manager instance, so they see the session only through the
        // shared authorization store.
        val sessions = LoginSessionManager(authorization, analytics)
        val accounts = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { File(context.filesDir, "user.pb") }, Dispatchers.IO)
        // Fetches the user from the backend into the encrypted store before the outlet and
        // permission providers are built on accounts.
        accounts.updateLocalUser()
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "prefs.preferences_pb") },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        // Outlets come from two paths: a syncer that writes Room through OutletsApi, and an Apollo
        // client pointed at the GraphQL endpoint.
        val outlets = OutletsRepository(db, accounts, DataSyncExecutor(OutletsDataSyncer(db, retrofit.create(OutletsApi::class.java))),
            ApolloClient.Builder().serverUrl(BackendHost.url("https://retail.example/api/graphql")).build(), Dispatchers.IO)
        // Both session wrappers share the one manager, and the outlet provider combines
        // preferences with the outlets repository.
        return LightboxDependencies(LoginSessionProvider(sessions), LoginSessionStore(sessions), "$",
            UserPreferencesProvider(preferences), OutletIdProvider(preferences, outlets), SupplyCostPermissionChecker(accounts))
    }

    @Test
    fun standardProductShowsItsInventoryByOutletAndAnUnknownOneShowsNothing() = runBlocking {
        val client = client()

        // toList waits until the flow completes, so the test continues only once the client's flow
        // ends. Its first state is idle and its last is the result.
        val states = client.getStandardProduct("p1").toList()
        assertTrue(states.first() is IdleState)
        val product = ((states.last() as ReadyState).details as StandardProduct)
        // Levels are compared as plain strings in the backend's order. A missing level would map
        // to null.
        assertEquals(listOf("Main street" to "7", "Airport" to "2"),
            product.inventoryInfo.allOutlets.map { it.name to it.inventoryLevel?.toPlainString() })

        // An id with no stub record ends the flow in EmptyState, not in an error.
        assertTrue(client.getStandardProduct("nope").toList().last() is EmptyState)
    }

    /** A family's window sums its variants' inventory by outlet and keeps the entry it was opened for. */
    @Test
    fun variantFamilySumsItsVariantsInventoryByOutlet() = runBlocking {
        // Both variants belong to family fam. Main street sums 3 + 4 = 7, and Airport has only
        // v2's 1.
        record("catalog_products", """{"id":"v1","name":"Tee","variantName":"Tee / S","sku":"TEE-S","variantParentID":"fam","hasInventory":true,
            "inventoryLevels":[{"name":"Main street","productID":"v1","locationID":"o1","quantity":"3"}]}""")
        record("catalog_products", """{"id":"v2","name":"Tee","variantName":"Tee / M","sku":"TEE-M","variantParentID":"fam","hasInventory":true,
            "inventoryLevels":[{"name":"Main street","productID":"v2","locationID":"o1","quantity":"4"},
                               {"name":"Airport","productID":"v2","locationID":"o3","quantity":"1"}]}""")
        val client = client()

        // The family is opened for v2 with entry type SEARCHED, and both values are expected back
        // on the result.
        val family = (client.getVariantGroup("fam", "v2", EntryType.SEARCHED).toList().last() as ReadyState).details as VariantGroup
        assertEquals(listOf("7", "1"), family.inventoryInfo.allOutlets.map { it.inventoryLevel?.toPlainString() })
        // For the variant named Tee / S, the footer's display name is S.
        assertEquals(listOf("S", "M"), family.products.map { (it as ProductDetailsState).footer.getDisplayName() })
        assertEquals("v2" to EntryType.SEARCHED, family.selectedVariant to family.entryType)
        // A family id with no variants ends in EmptyState even when no variant is selected.
        assertTrue(client.getVariantGroup("none", null, EntryType.SEARCHED).toList().last() is EmptyState)
    }

    /** The details view model as the window runs it: the product, then its items sold by outlet over the last 30 days. */
    @Test
    fun theWindowShowsTheProductAndThenItsItemsSoldByOutlet() {
        // Two days back lies inside the 30-day window, while s4, at 42 days back, lies outside it.
        val day = OffsetDateTime.now().minusDays(2)
        // Expected result: s1 gives Airport 3 for p1 (its p2 line belongs to another product), s2
        // gives Main street 1, and s3 (voided) and s4 (too old) are excluded.
        record("sales", sale("s1", "CLOSED", day, "o3", "p1" to "3", "p2" to "5"))
        record("sales", sale("s2", "CLOSED", day, "o1", "p1" to "1"))
        record("sales", sale("s3", "VOIDED", day, "o1", "p1" to "4"))
        record("sales", sale("s4", "CLOSED", day.minusDays(40), "o1", "p1" to "6"))
        // dependencies suspends, so it runs in runBlocking to hand a finished graph to the view
        // model's constructor.
        val viewModel = ProductViewModel("p1", runBlocking { dependencies() }, StandardParcel)

        // The predicate true accepts the first ready details, before any items-sold data.
        val product = viewModel.awaitDetails { true }
        assertEquals("Blue mug", product.footer.productNameValue)
        // Invoking the launcher with the product id leads to the items-sold data that the next
        // wait polls for.
        LightboxEventLauncher(scope, viewModel, 0).invoke("p1")
        // The wait goes on until the items-sold list is non-empty, since earlier ready states
        // carry an empty one.
        val sold = viewModel.awaitDetails { it.itemsSold.itemsSold.isNotEmpty() }.itemsSold.itemsSold
        assertEquals(listOf("Airport" to "3", "Main street" to "1"), sold.map { it.outletName to it.itemsSoldCount.toPlainString() })
    }

    /**
     * Each pair is a product id and a quantity, and every line is marked as not a return. The date
     * is written in OffsetDateTime's ISO-8601 form.
     */
    private fun sale(id: String, status: String, date: OffsetDateTime, outletId: String, vararg lines: Pair<String, String>) =
        """{"id":"$id","status":"$status","saleDate":"$date","outlet":{"id":"$outletId"},"lineItems":[""" +
            lines.joinToString(",") { (product, quantity) -> """{"product":{"id":"$product"},"quantity":"$quantity","isReturn":false}""" } + "]}"

    /**
     * Polls up to 200 times with 50 ms sleeps. Each round idles the main looper so posted state
     * updates apply, then returns the first ready details that satisfy until, skipping states that
     * are not ready.
     */
    private fun ProductViewModel.awaitDetails(until: (ProductDetailsState) -> Boolean): ProductDetailsState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? ReadyState)?.details?.takeIf(until)?.let { return it }
            Thread.sleep(50)
        }
        // The message carries the last state seen, to help find where loading stopped.
        throw AssertionError("the window stayed at ${state.value}")
    }
}
