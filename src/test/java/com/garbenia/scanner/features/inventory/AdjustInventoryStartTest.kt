package com.garbenia.scanner.features.inventory

import com.garbenia.scanner.Start.Companion.record
import android.app.Activity
import com.garbenia.scanner.LightboxActivity
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Before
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
 * From the start: a scanned product opens its window, whose Actions > Adjust inventory hands it back to the main
 * screen; there the outlet is chosen and the product adjusted (a standard product's form, or a variant family's list).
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


    @Before
    fun setUp() {
        StubBackend.start().reset()
    }

    @Test
    fun stockAdjustedFromTheProductsWindowReachesTheOutlet() {
        record("catalog_products", """{"id":"p1","name":"Blue mug","sku":"MUG-1","hasInventory":true,
            "priceIncludingTax":{"amount":"12.50"},"productCodes":[{"__typename":"ProductCode","id":"pc1","type":"EAN","code":"9990002"}],
            "inventoryLevels":[{"name":"Main Street","productID":"p1","locationID":"o1","quantity":"7"}]}""")
        record("inventory", """{"product_id":"p1","outlet_id":"o1","current_amount":7}""")
        adjustFromTheWindow("9990002", "tap:Main Street", "wait:2", "type:=3", "tap:Adjustment reason", "tap:Damage", "tap:Save", "wait:1", "tap:Confirm", "wait:2")

        assertEquals(0, BigDecimal(4).compareTo(stock("p1")))
        assertEquals("DAMAGE", StubBackend.store.all("stock_adjustments").single()["reason"]!!.jsonPrimitive.content)
    }

    /**
     * For a variant family from the start: a scanned variant's window hands its family back; at the outlet the
     * family's list opens, a child's form keeps its adjustment for the family, and the list's save sends it.
     */
    @Test
    fun aChildsAdjustmentIsSentFromItsFamilysList() {
        for ((id, colour, stock) in listOf(Triple("c1", "Red", 4), Triple("c2", "Blue", 6))) {
            record("catalog_products", """{"id":"$id","name":"Tee","variantName":"Tee / $colour","variantParentID":"fam",
                "sku":"T-$colour","hasInventory":true,"productCodes":[{"__typename":"ProductCode","id":"pc$id","type":"EAN","code":"777$stock"}],
                "inventoryLevels":[{"name":"Main Street","productID":"$id","locationID":"o1","quantity":"$stock"}]}""")
            record("inventory", """{"product_id":"$id","outlet_id":"o1","current_amount":$stock}""")
        }
        // Blue's second adjustment replaces its first one kept in the list.
        adjustFromTheWindow("7774", "tap:Main Street", "wait:2", "tap:Tee / Blue", "wait:2", "type:=2", "tap:Adjustment reason",
            "tap:Damage", "tap:Confirm", "tap:Confirm", "wait:2", "tap:Tee / Blue", "wait:2", "type:=1", "tap:Confirm",
            "tap:Confirm", "wait:2", "tap:Save", "wait:2")

        assertEquals(0, BigDecimal(5).compareTo(stock("c2")))
        assertEquals(0, BigDecimal(4).compareTo(stock("c1")))
        assertEquals("c2", StubBackend.store.all("stock_adjustments").single()["productID"]!!.jsonPrimitive.content)
    }

    private fun stock(id: String) = StubBackend.store.all("inventory")
        .single { it["product_id"]!!.jsonPrimitive.content == id }["current_amount"]!!.jsonPrimitive.content.toBigDecimal()

    /**
     * Starts signed in with the backend's records, scans [code] on the main screen, takes Actions > Adjust inventory
     * in the products window it opens, hands the window's result back and performs [actions] on the main screen.
     */
    private fun adjustFromTheWindow(code: String, vararg actions: String) {
        // The session's token is refreshed over https (AppAuth), as Start's own start serves it.
        StubBackend.startTls()
        record("features", """{"id":"scanner_component","enabled":true}""")
        record("outlets", """{"id":"o1","name":"Main Street","deleted_at":null,"version":1}""")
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
        main.perform("scan:$code")
        main.settle(2.0)
        main.print("scan:$code")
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
        for (action in actions) {
            main.perform(action)
            main.print(action)
        }
    }
}
