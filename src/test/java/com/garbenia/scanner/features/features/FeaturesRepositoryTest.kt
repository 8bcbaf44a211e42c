/*
 * Checks FeaturesRepository against StubBackend. setUp builds a real Retrofit API pointed at the
 * stub through BackendHost, and a file-backed DataStore in a new temporary directory, so each run
 * starts with no stored flags. The single test reads the defaults, syncs, reads again, then clears
 * and reads once more. The order of those steps is what it verifies.
 */
package com.garbenia.scanner.features.features

import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.features.api.FeaturesApi
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.features.data.Feature
import com.garbenia.scanner.features.features.data.FeaturesRepository
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.FeaturesPreferences
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend

/** The features sync of the start: flags come from the backend, stored over the local defaults. */
@RunWith(RobolectricTestRunner::class)
class FeaturesRepositoryTest {

    private lateinit var repository: FeaturesRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // ignoreUnknownKeys lets the converter accept fields in the stub's answer that the app's
        // models do not declare.
        val retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(
                KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(Json { ignoreUnknownKeys = true }))
            )
            .build()
        // A new temporary directory on each setUp keeps flags stored by one run from being read by
        // the next.
        val file = File(Files.createTempDirectory("features").toFile(), "features.pb")
        val dataStore = DataStoreFactory.create(FeaturesPreferences.FeaturesPreferencesSerializer) { file }
        repository = FeaturesRepository(
            retrofit.create(FeaturesApi::class.java),
            dataStore,
            sync.FeaturesSyncer(ApplicationProvider.getApplicationContext(), -1),
            Feature.entries,
        )
    }

    @Test
    fun updateFeaturesStoresTheBackendFlagsOverTheDefaults() = runBlocking {
        // Before any sync each feature reads its default.
        assertEquals(false, repository.isEnabled(Feature.SCANNER_SELLING).first())
        assertEquals(true, repository.observe(Feature.SCANNER_COMPONENT).first())

        // Only scanner_selling is recorded on the backend, and it is enabled.
        StubBackend.store.add("features", buildJsonObject {
            put("id", JsonPrimitive("scanner_selling"))
            put("enabled", JsonPrimitive(true))
        })
        // Syncs from the backend and stores the answer.
        repository.updateFeatures()

        // Selling is switched on by the backend; the scanner component, unknown to it, is switched off.
        assertEquals(true, repository.isEnabled(Feature.SCANNER_SELLING).first())
        // After a sync, stored flags replace the defaults for every requested feature. The backend
        // answered nothing for scanner_component, so it now reads false instead of its default
        // true.
        assertEquals(false, repository.observe(Feature.SCANNER_COMPONENT).first())
        // last picks the newest features call if more than one was made.
        val call = StubBackend.calls.last { it.path == "/api/2.0/features" }
        // The request names each entry passed to the repository, one features parameter each, in
        // the order of Feature.entries.
        assertEquals(listOf("scanner_selling", "scanner_component"), call.request.requestUrl!!.queryParameterValues("features"))

        // Clearing (log out) drops the stored flags, so the defaults apply again.
        repository.clear()
        // With the stored flags gone, each feature falls back to its default: false for selling,
        // true for the component.
        assertEquals(false, repository.isEnabled(Feature.SCANNER_SELLING).first())
        assertEquals(true, repository.isEnabled(Feature.SCANNER_COMPONENT).first())
    }
}
