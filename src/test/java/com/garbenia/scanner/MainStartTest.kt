package com.garbenia.scanner

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.experimental.LazyApplication
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import session.AuthSession
import stub.StubBackend

/**
 * J01: the start signed in. ScannerApplication and MainActivity come up against the stub backend through the
 * program's own graph; the bottom bar leads to the inventory tabs, and the sync on start asked the backend for
 * its versions and features.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainStartTest {

    @Test
    fun signedInStartShowsTheInventoryTabsAndSyncsWithTheBackend() {
        StubBackend.start().reset()
        ua.a_2.koin = null
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        val sessions = (component.javaClass.getField("loginSessionManager").get(component) as javax.inject.Provider<*>).get()
            as LoginSessionManager
        runBlocking {
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
        }

        val shown = Start().run(actions = listOf("tap:Inventory", "wait:3"))

        val afterTap = shown.substringAfter("== tap:Inventory")
        for (tab in listOf("Count", "Receive", "List", "Pack")) {
            assertTrue("tab $tab in:\n$shown", afterTap.lines().any { it.trim().startsWith(tab) })
        }
        // The features sync waits for a connected network (its work constraint): the network comes up.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
        fun paths() = synchronized(StubBackend.calls) { StubBackend.calls.map { it.path } }
        val end = System.currentTimeMillis() + 15_000
        while ("/api/2.0/features" !in paths() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val paths = paths()
        assertTrue("versions asked: $paths", "/api/2.0/versions" in paths)
        assertTrue("features asked: $paths", "/api/2.0/features" in paths)
    }
}
