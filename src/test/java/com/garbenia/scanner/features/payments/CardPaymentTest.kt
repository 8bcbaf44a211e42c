package com.garbenia.scanner.features.payments

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.di.TerminalConnectionTokenProvider
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.payments.processing.PaymentsProcessor
import com.garbenia.scanner.features.payments.remote.ConnectionTokenRepository
import com.garbenia.scanner.features.payments.remote.PaymentTypesRepository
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
import com.mitenex.paymentslogging.log.TerminalEventLogger
import com.mitenex.stripepayments.terminal.StripeTerminalWrapper
import com.mitenex.stripepayments.terminal.TerminalInitializer
import com.stripe.stripeterminal.Terminal
import java.io.File
import java.math.BigDecimal
import java.time.Clock
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import logging.LoggerFactory
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.CapturePaymentApi
import payment.ConnectionTokenApi
import payment.PaymentIntentApi
import payment.result.PaymentErrorType
import payment.result.PaymentSuccess
import retrofit2.Retrofit
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.StubBackend
import tax.TaxApi

/** J19: a card payment of the open sale on the device's terminal, from token and intent to capture. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    companion object {
        // The terminal is process-wide and keeps the token provider of the first test, so its scope outlives each test.
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    private lateinit var processor: PaymentsProcessor

    @Before
    fun setUp() = runBlocking {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", buildJsonObject { put("id", "o-1"); put("name", "Main St") })
        StubBackend.store.add("registers", buildJsonObject { put("id", "reg-1"); put("name", "Front") })
        StubBackend.store.add("user", Json.parseToJsonElement(
            """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],"permissions":[],"roles":[]}"""
        ).jsonObject)
        val context = ApplicationProvider.getApplicationContext<Context>()
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File.createTempFile("prefs", ".preferences_pb").also { it.delete() } }
        val preferences = UserPreferencesRepository(dataStore, retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        dataStore.edit {
            it[PreferenceKeys.selectedRegister] = "reg-1"
            it[PreferenceKeys.currencySymbolKey] = "$"
            it[PreferenceKeys.currencyNameKey] = "NZD"
        }
        preferences.setOutletScope("o-1")
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val account = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { File.createTempFile("user", ".pb").also { it.delete() } }, Dispatchers.IO)
        account.updateLocalUser()
        val sales = DataStoreSaleRepository(dataStore, Json { ignoreUnknownKeys = true },
            SaleFactory(SharedUtilsMarker(), Clock.systemUTC(), Random(3), account, preferences), analytics)
        sales.initialise()

        val tokenApi = retrofit.create(ConnectionTokenApi::class.java)
        val logger = TerminalEventLogger().apply {
            monitoringLogger = LoggerFactory.create("terminal-event-monitoring-sdk")
            eventInfoLogger = LoggerFactory.create("android-terminal-event-info-sdk")
        }
        val terminal = StripeTerminalWrapper(
            TerminalInitializer(TerminalConnectionTokenProvider(scope, preferences, tokenApi), context), logger)
        processor = PaymentsProcessor(sales, terminal, ConnectionTokenRepository(tokenApi),
            PaymentTypesRepository(ApolloClient.Builder().serverUrl(BackendHost.url("https://retail.example/api/graphql")).build()),
            retrofit.create(PaymentIntentApi::class.java), retrofit.create(CapturePaymentApi::class.java), preferences, analytics)
    }

    private fun addPaymentType(id: String, typeId: Int, deleted: Boolean = false) =
        StubBackend.store.add("payment_types", buildJsonObject { put("id", id); put("name", "Card"); put("typeID", typeId); put("deleted", deleted) })

    @Test
    fun cardPaymentIsCapturedAndTheReaderReleased() = runBlocking {
        addPaymentType("cash", 1)
        addPaymentType("lspay", 167)

        val result = processor.processPayment(BigDecimal("2070"), "order-1")

        val captured = (result as PaymentSuccess).capturedPayment
        assertEquals("reg-1", captured.registerId)
        assertEquals(167, captured.paymentTypeId)
        assertEquals(2070L, captured.tenders.single().amount)
        val intent = StubBackend.store.all("payment_intents").single()
        assertEquals("succeeded", intent["status"]!!.jsonPrimitive.content)
        assertEquals("lspay", intent["payment_type_id"]!!.jsonPrimitive.content)
        assertNull(Terminal.getInstance().connectedReader)
    }

    @Test
    fun withoutTheTerminalPaymentTypeNothingIsCharged() = runBlocking {
        // A deleted terminal payment type is not offered, so there is none to pay with.
        addPaymentType("lspay", 167, deleted = true)

        assertEquals(PaymentErrorType.MISSING_PAYMENT_TYPE, processor.processPayment(BigDecimal("500"), "order-2"))
        assertEquals(0, StubBackend.store.all("payment_intents").size)
        assertNull(Terminal.getInstance().connectedReader)
    }
}
