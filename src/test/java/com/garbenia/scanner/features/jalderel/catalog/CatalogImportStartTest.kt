package com.garbenia.scanner.features.jalderel.catalog

import android.net.Uri
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import session.AuthSession
import stub.CatalogProductRoutes
import stub.LspcRoutes
import stub.StubBackend

/** J14 for a standard catalog product, from the start: found by the catalog search and imported with its code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogImportStartTest {
    private fun add(collection: String, json: String) = StubBackend.store.add(collection, Json.parseToJsonElement(json).jsonObject)

    @Test
    fun aStandardCatalogProductIsImportedWithItsCode() {
        StubBackend.start().reset()
        ua.a_2.koin = null
        add("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":[],"permissions":["add_product"],"roles":[]}""")
        add("retailer", """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""")
        add(LspcRoutes.CATALOG, """{"id":"lspc-mug","name":"Mug","description":"Stoneware mug","matrixID":"m2","brandID":"b1",
            "prices":[{"amount":"12.00","currency":"NZD","type":"msrp"}],"productCodes":[{"type":"EAN","value":"9400001"}],"variantAttributes":[]}""")
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        fun provided(name: String) = (component.javaClass.getField(name).get(component) as javax.inject.Provider<*>).get()
        runBlocking {
            val sessions = provided("loginSessionManager") as LoginSessionManager
            sessions.storeCurrentSession(AuthSession("shop", AuthState(AuthorizationServiceConfiguration(
                Uri.parse("https://shop.example/oauth2/auth"), Uri.parse("https://shop.example/oauth2/token"),
            ))))
            sessions.loginFromStorage(true)
            (provided("accountRepository") as AccountRepository).updateLocalUser()
        }

        Start().run(actions = listOf(
            "type:Search products=Mug", "wait:1", "tap:Search the catalog", "wait:8", "tap:Mug", "wait:3", "tap:Import", "wait:3",
        ))

        val product = StubBackend.store.all(CatalogProductRoutes.PRODUCTS).single()
        assertEquals("lspc-mug", product["lspcID"]!!.jsonPrimitive.content)
        assertEquals(listOf("9400001"), product["productCodes"]!!.jsonArray.map { it.jsonObject["code"]!!.jsonPrimitive.content })
    }
}
