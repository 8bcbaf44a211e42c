/*
 * Covers the account menu reached from launch and the retailer details kept in preferences. The
 * first test signs in through Start and reads the screen transcript. The second builds
 * UserPreferencesRepository directly over a preferences DataStore in the app's files dir and over
 * Retrofit APIs aimed at the stub backend. Each repository gets its own IO scope recorded in
 * scopes. Cancelling and joining that scope before a second repository opens the same file
 * simulates a restart, and tearDown cancels whatever scopes remain. Counting retailer requests in
 * the stub's call log shows when the repository uses its stored copy.
 */
package com.garbenia.scanner.features.account

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.account.remote.RetailerApi
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garbenia.scanner.Start
import org.junit.Assert.assertTrue
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend
import tax.TaxApi

/**
 * From the start, signed in, the account menu shows the user and leads to the hardware settings; the account's
 * retailer (name, currency, tax mode) is fetched once from the backend, kept, and cleared on log out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountInfoTest {
    private val context by lazy { ApplicationProvider.getApplicationContext<Context>() }
    private val scopes = mutableListOf<CoroutineScope>()
    /**
     * The path is fixed, so setUp deletes the file to start each test with no stored retailer.
     */
    private val file by lazy { File(context.filesDir, "account.preferences_pb") }
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        StubBackend.start().reset()
        file.delete()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
    }

    @After
    fun tearDown() = scopes.forEach { it.cancel() }

    private fun preferences(): UserPreferencesRepository {
        // The scope runs the DataStore; it is recorded so tests and tearDown can cancel it, which
        // lets another store open the same file.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also(scopes::add)
        return UserPreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { file },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))
    }

    /**
     * Counts requests to the retailer endpoint, read under the call list's lock.
     */
    private fun retailerCalls() = synchronized(StubBackend.calls) { StubBackend.calls.count { it.path == "/api/2.0/retailer" } }

    @Test
    fun accountMenuFromTheStartShowsTheUserAndTheHardwareSettings() {
        // The feature record is seeded before sign-in, so it is already in the store when the app
        // asks for features.
        StubBackend.store.add("features", Json.parseToJsonElement("""{"id":"scanner_component","enabled":true}""").jsonObject)
        Start.signIn()

        val shown = Start().run(actions = listOf("tap:Account", "tap:Socket scanners", "wait:1"))

        // The menu is the transcript between the tap:Account and tap:Socket markers, with each
        // line trimmed.
        val menu = shown.substringAfter("== tap:Account").substringBefore("== tap:Socket").lines().map { it.trim() }
        // Entries the user can tap are marked with two spaces and [tap] in the transcript.
        assertTrue("the account menu:\n$shown", listOf("Profile", "ana", "Log out  [tap]").all { it in menu })
        // The page shown after the final wait must mention Socket.
        assertTrue("the hardware page:\n$shown", shown.substringAfterLast("== wait:1").contains("Socket"))
    }

    @Test
    fun retailerIsFetchedOnceKeptAcrossARestartAndClearedOnLogOut() = runBlocking {
        StubBackend.store.add("retailer", Json.parseToJsonElement(
            """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""").jsonObject)

        // The first call fetches the retailer from the backend and stores it.
        val info = preferences().getRetailerInfo()!!
        assertEquals(listOf("Corner Shop", "r-9", "NZD", "$"), listOf(info.retailerName, info.retailerId, info.currencyName, info.currencySymbol))
        assertEquals(true, info.isTaxExclusive)

        // Waiting for the first store's scope to finish releases the file before the restarted
        // repository opens it.
        scopes.forEach { it.coroutineContext[Job]!!.cancelAndJoin() }
        val restarted = preferences()
        assertEquals("Corner Shop", restarted.getRetailerInfo()?.retailerName)
        // The restarted repository answered from the stored copy, so the backend was asked only
        // once.
        assertEquals(1, retailerCalls())

        restarted.clear()
        // With the record removed, any later fetch finds no retailer.
        StubBackend.store.collections.remove("retailer")
        assertNull(restarted.getRetailerInfo())
        // After clear, the repository asks the backend again, making a second request, and with
        // nothing found returns null.
        assertEquals(2, retailerCalls())
    }
}
