/*
 * Builds JaldeRelImportVariantViewModel by hand for the lspc-red family and checks its pricing
 * arithmetic and its SKU checks before import. setUp seeds the two Tee variants and a
 * tax-exclusive retailer. It then wires Retrofit APIs, preferences, an account store encrypted
 * with a freshly generated AES-256-GCM key, and analytics, and SavedStateHandle supplies the
 * starting lspcId. Each test calls loadFamily first and polls until both variants or both SKU
 * lists are present, because the later calls read that loaded state.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.core.shared.util.DuplicateSkuError
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.jalderel.catalog.DuplicateFamilyError
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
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
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.CatalogProductRoutes
import stub.LspcRoutes
import stub.StubBackend
import tax.TaxApi
import java.io.File
import java.math.BigDecimal

/** The pricing and SKU rules on the select-variants screen's view model (the import itself: ImportVariantStartTest). */
@RunWith(RobolectricTestRunner::class)
class VariantImportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var viewModel: JaldeRelImportVariantViewModel

    private fun add(collection: String, json: String) = StubBackend.store.add(collection, Json.parseToJsonElement(json).jsonObject)

    @Before
    fun setUp() {
        // runCatching is used because WorkManager.initialize throws if WorkManager is already
        // initialised in this process.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        AeadConfig.register()
        StubBackend.start().reset()
        for ((id, colour) in listOf("lspc-red" to "Red", "lspc-blue" to "Blue")) {
            add(LspcRoutes.CATALOG, """{"id":"$id","name":"Tee","description":"Cotton tee","matrixID":"m1","brandID":"b1",
                "prices":[{"amount":"25.00","currency":"NZD","type":"msrp"}],"productCodes":[{"type":"EAN","value":"94$colour"}],
                "variantAttributes":[{"name":"Colour","value":"$colour"}]}""")
        }
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")

        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val apollo = b_2().also {
            it.i = BackendHost.url("https://retail.example/api/graphql")
            ApolloOkHttp.okHttpClient(it, OkHttpClient())
        }.b()
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "prefs.preferences_pb") },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        // A new AES-256-GCM keyset is made for each run. EncryptedSerializer uses its Aead for the
        // account DataStore file user.pb.
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val account = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { File(context.filesDir, "user.pb") }, Dispatchers.IO)
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        viewModel = JaldeRelImportVariantViewModel(JaldeRelRepository(apollo), PriceCalculator(), preferences,
            retrofit.create(ProductsApi::class.java), analytics, account, SavedStateHandle(mapOf("lspcId" to "lspc-red")))
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Polls for up to 10 seconds and drains the main looper between checks. On timeout it returns
     * quietly, so the next assertion fails instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTypedPriceRecalculatesTheOthersAndTextThatIsNoNumberClearsThem() {
        viewModel.loadFamily()
        waitFor { viewModel.familyState.value.variants.size == 2 }

        // Supply 10 with a markup of 50 gives retail 10 × 1.5 = 15.
        viewModel.updatePricing("lspc-red", PricingInput("10", PriceField.SUPPLY_PRICE))
        viewModel.updatePricing("lspc-red", PricingInput("50", PriceField.MARKUP))
        assertEquals(0, BigDecimal("15").compareTo(viewModel.pricesByVariantId["lspc-red"]!!.retailPrice.inputValue))
        // A new supply price keeps the retail price (the markup follows), and the retail field shows that price.
        viewModel.updatePricing("lspc-red", PricingInput("12", PriceField.SUPPLY_PRICE))
        assertEquals(BigDecimalInput(BigDecimal("15.00"), "15.00"), viewModel.pricesByVariantId["lspc-red"]!!.retailPrice)
        assertEquals(0, BigDecimal(25).compareTo(viewModel.pricesByVariantId["lspc-red"]!!.markup.inputValue))
        // A supply price of zero gives no markup, and the retail price stays.
        viewModel.updatePricing("lspc-red", PricingInput("0", PriceField.SUPPLY_PRICE))
        assertEquals(BigDecimalInput(BigDecimal("15.00"), "15.00"), viewModel.pricesByVariantId["lspc-red"]!!.retailPrice)

        // 1,5 does not parse as a number, and all three fields reset to BigDecimalInput.EMPTY.
        viewModel.updatePricing("lspc-red", PricingInput("1,5", PriceField.SUPPLY_PRICE))
        val empty = BigDecimalInput.EMPTY
        assertEquals(PricingInfo(empty, empty, empty), viewModel.pricesByVariantId["lspc-red"])
    }

    @Test
    fun anEmptyFirstCodeOrARepeatedCodeStopsTheImport() {
        viewModel.loadFamily()
        waitFor { viewModel.skuCodesByFamilyId.size == 2 }
        // This is the first SKU row loaded for lspc-red. The checks below reuse it through copy.
        val red = viewModel.skuCodesByFamilyId.getValue("lspc-red")[0]

        // A single row with an empty code. The view model reports this case as
        // DuplicateFamilyError in errorEvents.
        viewModel.skuCodesByFamilyId["lspc-red"] = persistentListOf(red.copy(sku = ""))
        viewModel.onImportRequested {}
        waitFor { viewModel.errorEvents.value != null }
        assertEquals(DuplicateFamilyError, viewModel.errorEvents.value)

        // The same code is placed again at position 1 as a non-primary row, so the second row
        // repeats the first.
        viewModel.skuCodesByFamilyId["lspc-red"] = persistentListOf(red, red.copy(position = 1, isPrimary = false))
        viewModel.onImportRequested {}
        // The error is set on the repeated row at index 1, and the first row is left alone.
        waitFor { viewModel.skuCodesByFamilyId.getValue("lspc-red")[1].error != null }
        assertEquals(DuplicateSkuError, viewModel.skuCodesByFamilyId.getValue("lspc-red")[1].error)
        // Drains any remaining posted work before checking that the stub holds no products.
        ShadowLooper.idleMainLooper()
        assertTrue(StubBackend.store.all(CatalogProductRoutes.PRODUCTS).isEmpty())
    }
}
