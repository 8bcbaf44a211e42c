/*
 * Tests AccountRepository over a DataStore whose serializer encrypts with a fresh AES-256-GCM key
 * from Tink, and over a UserApi aimed at the stub backend. repository() builds a new store on the
 * same temp file with its own IO scope. A test that reads after writing cancels and joins the
 * first scope, so that only one store holds the file. The tests check how the fetched user maps
 * into the stored details, that the file does not hold the plain text, and what is left after a
 * failed fetch.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.core.DataStoreFactory
import app.account.remote.UserApi
import com.garbenia.scanner.core.networking.BackendHost
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.EncryptedSerializer
import serialization.FeaturesSyncer
import stub.StubBackend

/** The account's data: the signed-in user fetched from the backend, kept encrypted on the device and read back. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    private val scopes = mutableListOf<CoroutineScope>()
    private lateinit var file: File
    /**
     * Both repositories in a test share this key, so the second one can decrypt what the first
     * wrote.
     */
    private lateinit var aead: Aead
    private lateinit var userApi: UserApi

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // Tink's AEAD key types must be registered before a keyset's primitive can be obtained.
        AeadConfig.register()
        aead = KeysetHandle.generateNew(AesGcmKeyManager.aes256GcmTemplate()).getPrimitive(Aead::class.java)
        // createTempFile gives a unique name; deleting the file at once means the store starts
        // with no file and reads its default.
        file = File.createTempFile("user", ".pb").also { it.delete() }
        // The REST client as the DI graph builds it: the retail host and the JSON converters.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        // Built as the DI graph builds it: the retail host, plus the lenient Json passed through
        // FeaturesSyncer to the converter factory.
        userApi = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
            .create(UserApi::class.java)
    }

    @After
    fun tearDown() {
        // Stops any store still running before the file is removed.
        scopes.forEach { it.cancel() }
        file.delete()
    }

    private fun repository(): AccountRepository {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also(scopes::add)
        // EncryptedSerializer wraps every read and write of the file with the test's key.
        val store = DataStoreFactory.create(EncryptedSerializer(aead), scope = scope) { file }
        return AccountRepository(userApi, store, Dispatchers.IO)
    }

    @Test
    fun fetchedUserIsStoredAndReadBackAfterARestart() = runBlocking {
        StubBackend.store.add("user", Json.parseToJsonElement(
            """{"id":"u-1","username":"ana","display_name":"Ana Lima","email":"ana@shop.example","account_type":"admin",
               "restricted_outlet_ids":["o-2"],"permissions":["products.edit","counts.create"],"roles":[{"id":"r-1","name":"Manager"}]}"""
        ).jsonObject)

        // Fetches the seeded user and writes it through the encrypted store.
        repository().updateLocalUser()
        // a restart: the first store lets go of the file (its scope has finished) before the second opens it
        scopes.forEach { it.coroutineContext[Job]!!.cancelAndJoin() }

        val details = repository().userFlow.first()
        assertEquals("u-1", details.id)
        assertEquals("Ana Lima", details.displayName)
        // firstName is expected to be the first word of the display name for this record.
        assertEquals("Ana", details.firstName)
        assertEquals(listOf("o-2"), details.restrictedOutletIds.toList())
        assertEquals(listOf("products.edit", "counts.create"), details.permissions.toList())
        assertEquals(listOf("Manager"), details.userRoles.toList())
        // The email is plain text in the fetched record; it must not appear in the file's bytes,
        // so the stored content is encrypted.
        assertTrue(file.readBytes().decodeToString().contains("ana@shop.example").not())
    }

    @Test
    fun missingUserLeavesTheStoredOneUntouched() = runBlocking {
        // No user is seeded, so the fetch fails; runCatching keeps the failure for the check
        // below.
        val result = runCatching { repository().updateLocalUser() }

        // The failed fetch surfaces as an IllegalStateException.
        assertTrue(result.exceptionOrNull() is IllegalStateException)
        // Nothing was written, so a new repository reads the store's default user, whose id is
        // empty.
        assertEquals("", repository().getUserDetails().id)
    }
}
