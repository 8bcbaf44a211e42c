package com.garbenia.scanner

import com.garbenia.scanner.Start.Companion.record
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.EntryTypeParcel
import inventory.report.ParcelableModel
import inventory.report.StandardParcel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit
import stub.StubBackend

/**
 * The product details window from the start. After ScannerApplication and MainActivity, the graph injects
 * LightboxActivity, opened with the intent app/navigation/LightboxLauncher builds for a product being edited (its id,
 * its type and the edit banner); the window loads the product through the lightbox's own client from the stub backend
 * and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LightboxStartTest {

    private val activities = mutableListOf<ActivityController<out Activity>>()
    private lateinit var screen: Start.Screen
    /** A sale the backend holds when the window opens. */
    private var sold: String? = null

    /**
     * The window's spinner asks for a frame on every frame. Compose's main dispatcher lives for the whole process and
     * counts a frame it asked the choreographer for as pending until that frame runs; Robolectric drops the
     * choreographer's callbacks between tests, so a frame left pending here would leave every later test's
     * composition without frames. The windows close (their animations stop) and the last asked frame runs.
     */
    @After
    fun tearDown() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }


    @Test
    fun theWindowOpenedForAProductShowsItFromTheBackend() {
        val shown = open("p1", StandardParcel, "Blue mug saved", """{"id":"p1","name":"Blue mug","sku":"MUG-1","hasInventory":true,
            "priceIncludingTax":{"amount":"12.50"},
            "inventoryLevels":[{"name":"Main street","productID":"p1","locationID":"o1","quantity":"7"}]}""")

        assertTrue("product name in $shown", "Blue mug" in shown)
        // Opened after an edit (PRODUCT_SHOW_EDIT_BANNER), the window shows the saved banner over the details.
        assertTrue("the edit banner and the stock in $shown", "Blue mug saved" in shown && "7" in shown)
        assertTrue("the backend was asked for the product: ${StubBackend.calls.map { it.path }}",
            synchronized(StubBackend.calls) { StubBackend.calls.any { it.path.endsWith("/api/graphql") } })
    }

    /**
     * A variant product's window (opened with its family's id and the variant searched for) lists the family's variants;
     * a variant tapped opens its stock and the items it sold by outlet (ProductGetItemsSoldByOutlet, loaded as the window opens).
     */
    @Test
    fun theWindowOpenedForAVariantShowsItsFamily() {
        sold = """{"id":"s1","status":"CLOSED","saleDate":"${java.time.OffsetDateTime.now().minusDays(2)}","outlet":{"id":"o1"},
            "lineItems":[{"product":{"id":"v2"},"quantity":"5","isReturn":false}]}"""
        val shown = open("fam", EntryTypeParcel(EntryType.SEARCHED, "v2"), "M",
            """{"id":"v1","name":"Tee","variantName":"Tee / S","sku":"TEE-S","variantParentID":"fam","hasInventory":true,
            "inventoryLevels":[{"name":"Main street","productID":"v1","locationID":"o1","quantity":"3"}]}""",
            """{"id":"v2","name":"Tee","variantName":"Tee / M","sku":"TEE-M","variantParentID":"fam","hasInventory":true,
            "inventoryLevels":[{"name":"Main street","productID":"v2","locationID":"o1","quantity":"4"}]}""")

        assertTrue("the family and both variants in $shown", listOf("Tee", "S", "M").all { it in shown })
        screen.perform("tap:M")
        screen.settle(1.0)
        val opened = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
        assertTrue("M's items sold in $opened", opened.joinToString("|").contains("Items sold|Main street|5"))
    }

    /** A product the window cannot read (no sku) shows the window's load error. */
    @Test
    fun aProductThatCannotBeReadShowsTheLoadError() {
        val shown = open("p2", StandardParcel, "Something went wrong", """{"id":"p2","name":"Unnamed stock"}""")

        assertTrue("the load error in $shown", "Something went wrong" in shown)
    }

    /** Signs in, starts the main screen, then opens the window for [productId] of [type] over [products]; the texts shown once [awaited] is. */
    private fun open(productId: String, type: ParcelableModel, awaited: String, vararg products: String): List<String> {
        StubBackend.start().reset()
        // The window's loading spinner animates forever: frames follow the looper's clock (one per 16 ms settled)
        // instead of Robolectric's vsync answering each frame request at once, which would never let the looper idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        record("outlets", """{"id":"o1","name":"Main street"}""")
        products.forEach { record("catalog_products", it) }
        sold?.let { record("sales", it) }
        val app = RuntimeEnvironment.getApplication() as ScannerApplication
        Start.signIn()

        // The window is opened from the main screen, which starts first (it also connects the barcode scanners the
        // window listens to).
        Start().Screen(Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }).settle(1.0)
        val intent = Intent(app, LightboxActivity::class.java)
            .putExtra("PRODUCT_ID", productId)
            .putExtra("PRODUCT_TYPE", type)
            .putExtra("PRODUCT_SHOW_EDIT_BANNER", true)
        screen = Start().Screen(Robolectric.buildActivity(LightboxActivity::class.java, intent).setup().also { activities += it })
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000
        while (awaited !in shown && System.currentTimeMillis() < end) {
            screen.settle(0.5)
            shown = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
        }
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
