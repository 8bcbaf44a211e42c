package com.garbenia.scanner.features.login

import com.garbenia.scanner.Start.Companion.record
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalAuthError
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.ui.LoginViewModel
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * J02 from the start: signed out, the store's name and Log in go through the sign-in page (its stand-in) and the
 * token exchange to the main screen (with Sell, as the retailer sells), the only outlet being chosen on the way; the
 * account menu's Log out ends the session and shows the log in again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginStartTest {

    @Test
    fun logInAndLogOutFromTheStart() {
        StubBackend.start().reset()
        record("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":[],"permissions":[],"roles":[]}""")
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        record("features", """{"id":"scanner_component","enabled":true}""")
        record("features", """{"id":"scanner_selling","enabled":true}""")
        // The post-login work logs its failures (a cancelled one its JobCancellationException) to the view model's logger.
        val failures = mutableListOf<String>()
        val loginLog = Logger.getLogger(LoginViewModel::class.java.name)
        loginLog.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { if (record.level.intValue() >= Level.WARNING.intValue()) failures.add(record.message) }
            override fun flush() {}
            override fun close() {}
        })

        val shown = Start().run(actions = listOf("type:Store name=shop", "tap:Log in", "wait:2", "tap:Account",
            "tap:Log out", "tap:Log out", "wait:1"))

        val signedIn = shown.substringAfter("== wait:2").substringBefore("== tap:Account")
        assertTrue("the main screen:\n$shown", listOf("Products  [tap]", "Sell  [tap]", "Inventory  [tap]").all { it in signedIn })
        // Selling arriving with the features rebuilds the graph, which pops the login; its post-login work still ends.
        assertEquals("post-login failures logged by ${loginLog.name}", emptyList<String>(), failures)
        assertTrue("the sign-in's code exchanged", synchronized(StubBackend.calls) { StubBackend.calls.any { it.path == "/oauth2/token" } })
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        val preferences = component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository
        val sessions = (component.javaClass.getField("loginSessionManager").get(component) as javax.inject.Provider<*>).get()
            as LoginSessionManager
        assertTrue("the log in again:\n$shown", "Store name" in shown.substringAfterLast("== wait:1"))
        assertTrue(sessions.sessionState.value !is LoggedIn)
        assertSame(LoginLocalAuthError.Unauthorized, runBlocking { sessions.loginFromStorage(true) }) // nothing stored
        assertEquals(null, runBlocking { preferences.outletId.first() })
    }

    /** Signed in while the retailer lacks the scanner (scanner_component off): the synced features lead to the entitlement prompt. */
    @Test
    fun aRetailerWithoutTheScannerIsPromptedForTheEntitlement() {
        StubBackend.start().reset()
        Start.signIn()
        record("features", """{"id":"scanner_component","enabled":false}""")
        Start.online()

        val shown = Start().run(actions = listOf("wait:5"))

        // The prompt (UpgradePromptScreen) shows the store's name as its upgrade button, in place of the main screen.
        val prompt = shown.substringAfter("== wait:5")
        assertTrue("the entitlement prompt:\n$shown", "shop  [tap]" in prompt && "Inventory  [tap]" !in prompt)
    }
}
