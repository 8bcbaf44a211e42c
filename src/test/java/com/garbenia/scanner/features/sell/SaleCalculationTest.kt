/*
 * Wires the cart's real pieces against the stub backend: Retrofit APIs, a preferences DataStore
 * holding the register, an encrypted DataStore holding the signed-in user, and an analytics
 * logger. The register and user are stored before the sale repository initialises, so the sale
 * SaleFactory builds carries both. Two lines of the same product and a 10 % sale discount are
 * added, a CalculationRequest made from the kept sale goes through BasketRepository, and its
 * result is stored back in the sale. The assertions read the sale again from the store, so they
 * check what was kept.
 */
package com.garbenia.scanner.features.sell

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleLine
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.remote.BasketRepository
import com.garbenia.scanner.features.sell.remote.CalculationRequest
import com.garbenia.scanner.features.sell.remote.SaleApi
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.edit
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.sell.domain.SaleFactory
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import java.time.Clock
import kotlin.random.Random
import kotlinx.serialization.json.jsonObject
import serialization.EncryptedSerializer
import tax.TaxApi
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend

/** The cart: a sale kept on the device gets lines, is priced by the basket service with a sale discount and tax, and keeps the result. */
@RunWith(RobolectricTestRunner::class)
class SaleCalculationTest {
    /**
     * Owns the DataStores' work; SupervisorJob keeps one failing child from cancelling the others,
     * and tearDown cancels it all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() = scope.cancel()

    /**
     * compareTo ignores scale, so 18.00 and 18.0 count as equal where equals would not.
     */
    private fun assertAmount(expected: String, actual: BigDecimal) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun cartIsPricedWithDiscountAndTaxAndKept() = runBlocking {
        StubBackend.start().reset()
        StubBackend.store.add("products", buildJsonObject { put("id", "p-1"); put("name", "Mug"); put("price", "10.00"); put("tax_id", "t-1") })
        // The product's 10.00 price and this 0.15 rate are what the totals below come from.
        StubBackend.store.add("taxes", buildJsonObject { put("id", "t-1"); put("name", "GST"); put("rate", "0.15") })
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws if it has already run in this process, so a second call is
        // ignored.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // Lenient parsing that skips unknown keys; nulls are left out of the output and defaults
        // are written.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
        val saleApi = retrofit.create(SaleApi::class.java)
        // A unique path with no file behind it, so the DataStore starts empty.
        val file = File.createTempFile("sale", ".preferences_pb").also { it.delete() }
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { file }
        ua.a_2.koin = null // the analytics container is process-wide; each test starts its own
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        // The sale's register comes from the preferences, its user from the signed-in account, as SaleFactory reads them.
        val preferences = UserPreferencesRepository(dataStore, retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
        dataStore.edit { it[PreferenceKeys.selectedRegister] = "reg-1" }
        // The AEAD key types must be registered before an AES-GCM keyset can be generated; each
        // run gets a new random key.
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val userFile = File.createTempFile("user", ".pb").also { it.delete() }
        val account = AccountRepository(retrofit.create(UserApi::class.java), DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { userFile }, Dispatchers.IO)
        StubBackend.store.add("user", Json.parseToJsonElement(
            """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],"permissions":[],"roles":[]}"""
        ).jsonObject)
        // Fetches u-1 from the stub and keeps it in the encrypted store, where the sale's user id
        // is read from.
        account.updateLocalUser()
        // Seeded with 7, so any random value the factory draws is the same in every run.
        val saleRepository = DataStoreSaleRepository(dataStore, Json { ignoreUnknownKeys = true },
            SaleFactory(SharedUtilsMarker(), Clock.systemUTC(), Random(7), account, preferences), analytics)

        saleRepository.initialise()
        saleRepository.update { sale ->
            Sale(sale.toBuilder().apply {
                addItem(LineItem(SaleLine("l-1", "p-1", "Mug", null, BigDecimal("10.00"), true)))
                addItem(LineItem(SaleLine("l-2", "p-1", "Mug", null, BigDecimal("10.00"), true))) // the same product: one line of 2
                saleLevelDiscount = Sale.SaleLevelDiscount.Percentage(BigDecimal("10"))
            })
        }
        // The value currently stored; null would mean no sale exists, which fails here.
        val sale = saleRepository.observe().first()!!
        // The sale's hash becomes the request id, each line sends its id, product and quantity,
        // and the 10 % sale discount goes as a condition; resolveTax asks for tax too.
        val request = CalculationRequest(
            sale.computeHash().toString(),
            sale.lineItems.map { CalculationRequest.Item(it.id, CalculationRequest.Item.Product(it.productId, it.quantity)) },
            listOf(CalculationRequest.Condition.SaleDiscount(CalculationRequest.Condition.SaleDiscountData(
                CalculationRequest.Condition.SaleDiscountData.Type.Percentage, (sale.discount as Sale.SaleLevelDiscount.Percentage).percentage))),
            CalculationRequest.Config(resolveTax = true, advancedPromotion = false),
        )
        val calculated = BasketRepository(saleApi).calculate(request)
        // Stores the calculation in the sale, so it is kept with it.
        saleRepository.update { Sale(it.toBuilder().apply { calculatedSale = calculated }) }

        val kept = saleRepository.observe().first()!!
        assertEquals("reg-1", kept.registerId)
        assertEquals("u-1", kept.userId)
        // The second addItem merged into l-1 instead of adding l-2.
        assertEquals(listOf("l-1"), kept.lineItems.map { it.id })
        assertAmount("2", kept.lineItems.single().quantity)
        // 2 x 10.00 less 10 % is 18.00, with 15 % tax 2.70; the calculation belongs to this very sale.
        val totals = kept.calculatedSale!!.totals
        assertAmount("18.00", totals.amount)
        assertAmount("2.70", totals.tax)
        assertAmount("20.70", totals.totalIncludingTax)
        // Storing calculatedSale must leave the hash unchanged, or the kept sale would no longer
        // match its calculation's id.
        assertEquals(kept.computeHash().toString(), kept.calculatedSale!!.id)
        // The one tax rate seeded, t-1, is listed as removable.
        assertEquals(setOf("t-1"), kept.calculatedSale!!.removableIndividualTaxes)
    }
}
