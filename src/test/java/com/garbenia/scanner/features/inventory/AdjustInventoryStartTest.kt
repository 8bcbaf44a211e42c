package com.garbenia.scanner.features.inventory

import android.app.Activity
import com.garbenia.scanner.LightboxActivity
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stub.StubBackend
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * J12 from the start: a scanned product opens its window, whose Actions > Adjust inventory hands it back to the main
 * screen; there the outlet is chosen and 3 taken out for damage, and the stub's stock at the outlet drops from 7 to 4.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdjustInventoryStartTest {
    private val activities = mutableListOf<ActivityController<out Activity>>()

    /** The main screen closes and the last frame it asked for runs (as in LightboxStartTest). */
    @After
    fun tearDown() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun record(collection: String, text: String) =
        StubBackend.store.add(collection, Json.parseToJsonElement(text).jsonObject)

    @Test
    fun stockAdjustedFromTheProductsWindowReachesTheOutlet() {
        StubBackend.start().reset()
        // The session's token is refreshed over https (AppAuth), as Start's own start serves it.
        StubBackend.startTls()
        record("features", """{"id":"scanner_component","enabled":true}""")
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
        record("catalog_products", """{"id":"p1","name":"Blue mug","sku":"MUG-1","hasInventory":true,
            "priceIncludingTax":{"amount":"12.50"},"productCodes":[{"__typename":"ProductCode","id":"pc1","type":"EAN","code":"9990002"}],
            "inventoryLevels":[{"name":"Main Street","productID":"p1","locationID":"o1","quantity":"7"}]}""")
        record("inventory", """{"product_id":"p1","outlet_id":"o1","current_amount":7}""")
        Start.signIn("add_product", "adjust_inventory")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }
        Start.online()
        val start = Start()
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }
        val main = start.Screen(mainController)
        main.settle(2.0)
        main.print("start")
        main.perform("scan:9990002")
        main.settle(2.0)
        main.print("scan:9990002")
        // The scanned product opens the products window; its Actions offer the adjustment, which hands the product back.
        val opened = shadowOf(mainController.get()).peekNextStartedActivityForResult()
        assertNotNull("the products window opens", opened)
        val window = Robolectric.buildActivity(LightboxActivity::class.java, opened.intent).setup()
        start.Screen(window).apply {
            settle(3.0); print("products window"); perform("tap:Actions"); print("tap:Actions"); perform("tap:Adjust inventory")
        }
        val handedBack = shadowOf(window.get())
        window.pause().stop().destroy()
        shadowOf(mainController.get()).receiveResult(opened.intent, handedBack.resultCode, handedBack.resultIntent)
        main.settle(2.0)
        for (action in listOf("tap:Main Street", "wait:2", "type:=3", "tap:Adjustment reason", "tap:Damage", "tap:Save", "wait:1", "tap:Confirm", "wait:2")) {
            main.perform(action)
            main.print(action)
        }

        val stock = StubBackend.store.all("inventory").single()["current_amount"]!!.jsonPrimitive.content
        assertEquals(0, BigDecimal(4).compareTo(BigDecimal(stock)))
        assertEquals("DAMAGE", StubBackend.store.all("stock_adjustments").single()["reason"]!!.jsonPrimitive.content)
    }
}
