/*
 * Drives the app under Robolectric from a scanned code to the add-product form, taps the first
 * product code's scan button and checks that FullscreenScanActivity is started for a result. That
 * activity is built from the same intent, given one barcode through its callback, and its result
 * is handed back to the main activity by hand. The form's texts, gathered from every compose
 * root's semantics tree, must then show the new code in place of the first.
 */
package com.garbenia.scanner.features.scanner

import android.Manifest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stub.StubBackend
import java.util.concurrent.TimeUnit

/**
 * The camera scan screen from the start: on the add-product form that an unknown scanned code opens, a product code's
 * scan button opens the camera scan screen; the barcode it scans comes back to the form as that product code.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FullscreenScanTest {
    /**
     * Controllers that tearDown closes, newest first; only the main one is added, and the scan
     * controller is destroyed inside the test.
     */
    private val activities = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        // Advances the main looper by 100 ms so work posted by those lifecycle calls runs before
        // the next test.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun aCameraScanOnTheProductFormBecomesItsCode() {
        StubBackend.start().reset()
        Start.signIn("add_product")
        val start = Start()
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }
        val main = start.Screen(mainController)
        main.settle(2.0)
        for (action in listOf("scan:9990001", "wait:2", "tap:Add product", "wait:2")) main.perform(action)

        // Flattens a semantics tree depth first, each node before its children: a root with
        // children a and b gives root, a, b.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Read anew on each call, so the checks before and after the scan each see the screen as
        // it is then.
        fun texts() = main.roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } ?: emptyList() }
        assertTrue("the form holds the scanned code: ${texts()}", "9990001" in texts())
        // The first code's own scan button.
        main.roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Scan a barcode" } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        main.settle(1.0)

        // Peeking leaves the intent in place; the same intent goes back to receiveResult so the
        // result is matched to this request.
        val opened = shadowOf(mainController.get()).peekNextStartedActivityForResult()
        assertEquals(FullscreenScanActivity::class.java.name, opened.intent.component?.className)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // What the manifest's MlKitInitProvider does on a device.
        MlKitContext.initializeIfNeeded(app)
        val scanController = Robolectric.buildActivity(FullscreenScanActivity::class.java, opened.intent).setup()
        val scanScreen = scanController.get()
        // Runs work posted while the activity was set up, before the callback fires.
        ShadowLooper.idleMainLooper()
        // The preview's scan callback as ScanScreenLambda wires it for this activity.
        BarcodeCallback(scanScreen, 1).invoke(ScannedBarcode("9300000000011", "9300000000011 "))
        assertTrue(scanScreen.isFinishing)
        val result = shadowOf(scanScreen)
        // The scan screen is gone before the form gets its result, as it is once it has finished.
        scanController.pause().stop().destroy()
        shadowOf(mainController.get()).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        main.settle(2.0)

        assertTrue("the camera's code replaces the first: ${texts()}", "9300000000011" in texts() && "9990001" !in texts())
    }
}
