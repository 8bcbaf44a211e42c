package com.mitenex.analytics

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * J23 from the start: signed in, the account menu's view is recorded while the device is offline; once it is online
 * the upload that the start scheduled sends the event to the analytics host, and it leaves the device's store.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsUploadTest {

    @Test
    fun anEventRecordedFromTheStartIsUploadedOnceOnline() {
        StubBackend.start().reset()
        ua.a_2.koin = null
        StubBackend.store.add("user", Json.parseToJsonElement("""{"id":"u-1","username":"ana","display_name":"Ana",
            "email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],"permissions":[],"roles":[]}""").jsonObject)
        StubBackend.store.add("retailer", Json.parseToJsonElement(
            """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""").jsonObject)
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        fun provided(name: String) = (component.javaClass.getField(name).get(component) as javax.inject.Provider<*>).get()
        runBlocking {
            val sessions = provided("loginSessionManager") as LoginSessionManager
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
        }

        val shown = Start().run(actions = listOf("wait:2", "tap:Account", "wait:1"))
        val store = (provided("analyticsDependencies") as AnalyticsDependencies).localDataSource.value
        fun names() = runBlocking { store.logs.first() }.map { it.eventName }
        assertTrue("recorded while offline: ${names()}\n$shown", "Account.account_viewed" in names())

        // The device comes online: the upload waits for a connected network (its work constraint).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(connectivity.activeNetwork!!)
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
        }
        fun uploaded() = StubBackend.store.all("analytics_events")
        val end = System.currentTimeMillis() + 15_000
        while (uploaded().none { it["event_name"]!!.jsonPrimitive.content == "Account.account_viewed" } &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val event = uploaded().firstOrNull { it["event_name"]!!.jsonPrimitive.content == "Account.account_viewed" }
        assertEquals("uploaded: ${uploaded()}", "r-9", event?.get("retailer_id")?.jsonPrimitive?.content)
        assertTrue("left the store: ${names()}", "Account.account_viewed" !in names())
    }
}
