package com.garbenia.scanner.features.sell

import android.net.Uri
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import session.AuthSession
import stub.StubBackend

/**
 * J18 from the start: with selling enabled for the retailer, the Sell tab asks for a register of the chosen
 * outlet; once one is chosen, the cart opens on a new sale kept for that register.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SellStartTest {
    private fun record(json: String) = Json.parseToJsonElement(json) as JsonObject

    @Test
    fun sellTabChoosesARegisterAndOpensTheCart() {
        StubBackend.start().reset()
        StubBackend.store.add("features", record("""{"id":"scanner_selling","enabled":true}"""))
        StubBackend.store.add("features", record("""{"id":"scanner_component","enabled":true}"""))
        StubBackend.store.add("registers", record(
            """{"__typename":"Register","id":"reg-1","name":"Main till","outlet":{"__typename":"Outlet","id":"o-1","name":"Main St",""" +
                """"currency":"NZD","currencySymbol":"$","attributes":{"addCustomerPrompt":false,"lowStockWarning":false}},"openSequenceID":"seq-1",""" +
                """"receiptTemplate":{"__typename":"ReceiptTemplate","id":"rt-1","name":"Standard","isA4":false},"cashManagedPaymentTypeID":null,"isOpen":true}"""
        ))
        StubBackend.store.add("user", record(
            """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin","restricted_outlet_ids":[],"permissions":[],"roles":[]}"""
        ))
        ua.a_2.koin = null
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        fun <T> provided(name: String) = (component.javaClass.getField(name).get(component) as javax.inject.Provider<*>).get() as T
        val sessions = provided<LoginSessionManager>("loginSessionManager")
        runBlocking {
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
            (component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository).setOutletScope("o-1")
            provided<FeaturesRepository>("featuresRepository").updateFeatures()
        }

        val shown = Start().run(actions = listOf("tap:Sell", "wait:2", "tap:Main till", "tap:Done", "wait:2"))

        assertTrue("register choice in:\n$shown", shown.substringAfter("== tap:Sell").substringBefore("== tap:Done").contains("Select register"))
        val cart = shown.substringAfter("== wait:2", "").substringAfter("== wait:2")
        assertTrue("cart in:\n$shown", cart.contains("Add customer") && cart.contains("Scan another item"))
        val sale = runBlocking { provided<DataStoreSaleRepository>("saleRepository").observe().first() }!!
        assertEquals("reg-1", sale.registerId)
        assertEquals("u-1", sale.userId)
    }
}
