package com.garbenia.scanner.features.outlets

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account.remote.RetailerApi
import app.account.remote.UserApi
import app.versions.remote.VersionsService
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsDataSyncer
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import java.io.File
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outlets.OutletsApi
import retrofit2.Retrofit
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.StubBackend
import tax.TaxApi

/** J03: the outlets the user may choose come from the backend in name order, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
class OutletChoiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var db: ScannerDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        StubBackend.start().reset()
        AeadConfig.register()
        db = Room.inMemoryDatabaseBuilder(context, ScannerDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        retrofit = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
    }

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    private fun record(collection: String, text: String) =
        StubBackend.store.add(collection, Json.parseToJsonElement(text).jsonObject)

    @Test
    fun chosenOutletIsOneTheUserMayUseAndIsKept() = runBlocking {
        record("outlets", """{"id":"o-1","name":"Zeta Mall","deleted_at":null,"version":1}""")
        record("outlets", """{"id":"o-2","name":"Airport","deleted_at":null,"version":2}""")
        record("outlets", """{"id":"o-3","name":"Harbour","deleted_at":null,"version":3}""")
        record("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":["o-3"],"permissions":[],"roles":[]}""")
        val aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        val accounts = AccountRepository(retrofit.create(UserApi::class.java),
            DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { File(context.filesDir, "user.pb") }, Dispatchers.IO)
        val outlets = OutletsRepository(db, accounts, DataSyncExecutor(OutletsDataSyncer(db, retrofit.create(OutletsApi::class.java))),
            ApolloClient.Builder().serverUrl(BackendHost.url("https://retail.example/api/graphql")).build(), Dispatchers.IO)
        val preferences = UserPreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "prefs.preferences_pb") },
            retrofit.create(RetailerApi::class.java), retrofit.create(TaxApi::class.java))

        accounts.updateLocalUser()
        VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO).getLatestVersionStatus()
        outlets.getAllOutlets().first()
        assertEquals(listOf("Airport", "Zeta Mall"), outlets.orderedOutlets().first().map { it.name })

        assertEquals(null, preferences.outletId.first())
        preferences.saveOutletId("o-2")
        assertEquals("o-2", preferences.outletId.first())
        assertEquals("o-2", preferences.outletScope.first())
    }
}
