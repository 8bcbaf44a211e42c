package com.garbenia.scanner.features.customer

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsRoute
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import session.AuthSession
import stub.SalesHistoryRoutes
import stub.StubBackend

/** J11: signed in, the customer details of the sale's customer show that customer's sales from the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerDetailsTest {


    @Test
    fun signedInDetailsShowTheCustomersSales() {
        StubBackend.start().reset()
        ua.a_2.koin = null
        StubBackend.store.add("user", Json.parseToJsonElement(
            """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
               "restricted_outlet_ids":[],"permissions":["view_sale_history"],"roles":[]}""").jsonObject)
        for ((id, customer) in listOf("s1" to "c1", "s2" to "c2")) StubBackend.store.add(SalesHistoryRoutes.SALES, Json.parseToJsonElement(
            """{"id":"$id","saleDate":"2026-12-01T10:00:00Z","invoiceNumber":"INV-$id","status":"CLOSED","note":null,
               "outlet":{"id":"o1","name":"Outlet o1","currencySymbol":"$","currency":"USD"},
               "customer":{"id":"$customer"},"priceTotalTaxInclusive":{"amount":"5.00"},"cashDiscount":{"amount":"0"},
               "serviceFee":{"amount":"0"},"tipAmount":{"amount":"0"},"returnFor":null}""").jsonObject)

        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        fun <T> get(name: String): T =
            @Suppress("UNCHECKED_CAST") ((component.javaClass.getField(name).get(component) as Provider<*>).get() as T)
        runBlocking {
            val sessions = get<LoginSessionManager>("loginSessionManager")
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
            get<AccountRepository>("accountRepository").updateLocalUser()
            get<DataStore<Preferences>>("preferencesDataStore").edit { it[PreferenceKeys.selectedRegister] = "reg-1" }
            val sales = get<DataStoreSaleRepository>("saleRepository")
            sales.initialise()
            sales.update { Sale(it.toBuilder().apply {
                customer = Customer("c1", "Carol", "King", "carol@example.com", null, "021 555", null, null, null, null, "C1")
            }) }
        }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        (controller.get() as ComponentActivity).setContent { CustomerDetailsRoute({}, null, {}, {}) }
        val screen = Start().Screen(controller)
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000
        while ("INV-s1" !in texts && System.currentTimeMillis() < end) {
            screen.settle(0.5)
            texts = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
        }
        assertTrue("shown: $texts", "carol@example.com" in texts && "INV-s1" in texts && "INV-s2" !in texts)
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
