package com.garbenia.scanner.core.syncer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.AuthSession
import stub.StubBackend

/**
 * J05 from the start: signed in and online, the main screen's sync asks the backend for its versions and the workers
 * that SyncWorkerFactory builds bring each moved collection into the local database.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundSyncStartTest {
    private fun record(collection: String, text: String) =
        StubBackend.store.add(collection, Json.parseToJsonElement(text).jsonObject)

    @Test
    fun theStartSyncsEveryCollectionIntoTheDatabase() {
        StubBackend.start().reset()
        ua.a_2.koin = null
        record("brands", """{"id":"b-1","name":"Acme","deleted_at":null,"version":2}""")
        record("tags", """{"id":"t-1","name":"Summer","deleted_at":null,"version":3}""")
        record("suppliers", """{"id":"s-1","name":"Potter & Co","deleted_at":null,"version":4}""")
        record("product_types", """{"id":"pt-1","name":"Kitchen","deleted_at":null,"version":5}""")
        record("outlets", """{"id":"o-1","name":"Main Street","deleted_at":null,"version":6}""")
        record("products", """{"id":"p-1","variant_parent_id":null,"name":"Mug","variant_name":null,"sku":"MUG-1",
            "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
            "product_codes":[{"id":"c-1","type":"EAN","code":"9300000000011"}],"version":7}""")
        record("consignments", """{"id":"k-1","outlet_id":"o-1","source_outlet_id":null,"supplier_id":null,"reference":null,
            "supplier_invoice":null,"name":"Front shelf","type":"STOCKTAKE","status":"STOCKTAKE_SCHEDULED","due_at":null,
            "received_at":null,"created_at":"2024-01-01T00:00:00Z","version":8,"deleted_at":null,"filters":[]}""")
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        fun provided(name: String) = (component.javaClass.getField(name).get(component) as javax.inject.Provider<*>).get()
        val sessions = provided("loginSessionManager") as LoginSessionManager
        runBlocking {
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
        }
        // The sync's work waits for a connected network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val shown = Start().run(actions = listOf("wait:5"))

        val db = (provided("database") as ScannerDatabase).openHelper.readableDatabase
        fun names(table: String) = db.query("SELECT name FROM `$table`").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        val paths = synchronized(StubBackend.calls) { StubBackend.calls.map { it.path } }
        assertEquals("brands; asked $paths\n$shown", listOf("Acme"), names("brands"))
        assertEquals(listOf("Summer"), names("tags"))
        assertEquals(listOf("Potter & Co"), names("suppliers"))
        assertEquals(listOf("Kitchen"), names("product_types"))
        assertEquals(listOf("Main Street"), names("outlets"))
        assertEquals(listOf("Mug"), names("products"))
        assertEquals(listOf("Front shelf"), names("consignments"))
    }
}
