package com.garbenia.scanner.features.customer

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api.schema.CustomerCreateOrUpdateInput
import apollonetwork.ApolloOkHttp
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.customer.data.CustomerRepository
import com.garbenia.scanner.features.customer.ui.searchCustomer.CustomerSelectionHandler
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerViewModel
import com.garbenia.scanner.features.customer.ui.searchCustomer.SuccessState
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.search.data.resolver.CatalogSearchResolver
import com.garbenia.scanner.features.search.data.resolver.ReceivingSearchResolver
import com.garbenia.scanner.features.sell.domain.SaleFactory
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import java.io.File
import java.time.Clock
import java.time.Duration
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.StubBackend
import tax.TaxApi

/** J11: a customer found by the customer search (Suggest, CUSTOMER) and picked goes onto the current sale. */
@RunWith(RobolectricTestRunner::class)
class SearchCustomerTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() = scope.cancel()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the search waits 400 ms after typing
            Thread.sleep(20)
        }
    }

    @Test
    fun customerFoundByNameIsPutOnTheSale() {
        StubBackend.start().reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        val apollo = builder.b()
        runBlocking {
            for ((first, last) in listOf("Ann" to "Lee", "Bob" to "Smith")) {
                CustomerRepository(apollo).createCustomer(CustomerCreateOrUpdateInput(firstName = Optional.present(first),
                    lastName = Optional.present(last), doNotEmail = Optional.Present(false), email = Optional.present("${first.lowercase()}@example.com"),
                    mobile = Optional.present("021 555")))
            }
        }

        // The current sale, as SaleCalculationTest keeps it: register from the preferences, user from the account.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File.createTempFile("sale", ".preferences_pb").also { it.delete() } }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val account = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { File.createTempFile("user", ".pb").also { it.delete() } }, Dispatchers.IO)
        StubBackend.store.add("user", Json.parseToJsonElement(
            """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],"permissions":[],"roles":[]}"""
        ).jsonObject)
        val preferences = UserPreferencesRepository(dataStore, retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        val saleRepository = DataStoreSaleRepository(dataStore, Json { ignoreUnknownKeys = true },
            SaleFactory(SharedUtilsMarker(), Clock.systemUTC(), Random(7), account, preferences), analytics)
        runBlocking {
            dataStore.edit { it[PreferenceKeys.selectedRegister] = "reg-1" }
            account.updateLocalUser()
            saleRepository.initialise()
        }

        val viewModel = SearchCustomerViewModel(
            SearchRepository(apollo, Dispatchers.IO, CatalogSearchResolver(apollo), ReceivingSearchResolver(apollo)), saleRepository, analytics)
        viewModel.onQueryChange("lee")
        waitFor { viewModel.uiState.value is SuccessState }
        val found = (viewModel.uiState.value as SuccessState).customers
        assertEquals(listOf("Ann Lee"), found.map { "${it.firstName} ${it.lastName}" })
        assertEquals("ann@example.com", found.single().email)

        var closed = false
        CustomerSelectionHandler(viewModel) { closed = true }.invoke(found.single())
        waitFor { runBlocking { saleRepository.observe().first()?.customer } != null }
        assertEquals(true, closed)
        assertEquals(found.single().id, runBlocking { saleRepository.observe().first()!!.customer!!.id })
    }
}
