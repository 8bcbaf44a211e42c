package com.garbenia.scanner.features.login

import android.net.Uri
import com.garbenia.scanner.Start.Companion.record
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalAuthError
import com.garbenia.scanner.features.login.data.local.LoginLocalUnknownError
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.ui.LoginViewModel
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import session.AuthSession
import stub.StubBackend

/**
 * From the start: signed out, the store's name and Log in go through the sign-in page (its stand-in) and the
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

    /**
     * Re-authentication: signed in with an expired access token whose refresh the backend refuses (a refresh token
     * it never issued), the first request ends the session (BearerTokenInterceptor) and the main screen sends it to
     * the log in of reauthentication_root.
     */
    @Test
    fun aRefusedTokenRefreshLeadsBackToTheLogIn() {
        StubBackend.start().reset()
        Start.signIn()
        val tokens = Uri.parse(StubBackend.startTls() + "/oauth2/token")
        val config = AuthorizationServiceConfiguration(tokens, tokens)
        val refresh = TokenRequest.Builder(config, "scanner").setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken("revoked").build()
        val signIn = AuthorizationRequest.Builder(config, "scanner", ResponseTypeValues.CODE, Uri.parse("scanner://oauth")).build()
        val expired = AuthState(config).apply {
            update(AuthorizationResponse.Builder(signIn).setAuthorizationCode("used").build(), null)
            update(TokenResponse.Builder(refresh).setTokenType("Bearer").setAccessToken("old")
                .setAccessTokenExpirationTime(0L).setRefreshToken("revoked").build(), null)
        }
        val sessions = Start.provided<LoginSessionManager>("loginSessionManager")
        runBlocking { sessions.storeCurrentSession(AuthSession("shop", expired)); sessions.loginFromStorage(true) }
        assertTrue(sessions.sessionState.value is LoggedIn)

        val shown = Start().run(actions = listOf("wait:3"))

        assertTrue("the refresh refused", synchronized(StubBackend.calls) {
            StubBackend.calls.any { it.path == "/oauth2/token" && "grant_type=refresh_token" in it.body } })
        assertSame(LoginLocalUnknownError.INSTANCE, sessions.sessionState.value)
        assertTrue("the log in again:\n$shown", "Store name" in shown.substringAfter("== wait:3"))
    }
}
