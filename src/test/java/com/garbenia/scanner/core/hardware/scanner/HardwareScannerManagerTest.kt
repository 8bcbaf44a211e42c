package com.garbenia.scanner.core.hardware.scanner

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import com.belvomex.capture.android.Capture
import com.belvomex.capture.embeddedcapturecore.StandInScanner
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.hardware.scanner.socket.SocketManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import stub.StubBackend

/**
 * A scan from a device scanner reaches the app, from a Bluetooth scanner through Capture and MainActivity's
 * data events (from the start), and from a Zebra device through the DataWedge scan broadcast.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HardwareScannerManagerTest {
    /**
     * Unconfined runs the collector launched in the Zebra test at once, until its first
     * suspension, so it is already subscribed when the broadcasts go out. SupervisorJob keeps one
     * failing child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    /**
     * Cancelling after each test stops the barcodeEvents collection, so it does not outlive its
     * test.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aBluetoothScanOnTheMainScreenOffersTheUnknownCodesProduct() {
        StubBackend.start().reset()
        Start.signIn("add_product")
        // The Screen wraps this test's own controller instead of going through Start.run, so
        // settle and roots are used directly. The first settle lets start-up work and the first
        // frames run.
        val screen = Start().Screen(Robolectric.buildActivity(MainActivity::class.java).setup())
        screen.settle(2.0)

        // The stand-in Bluetooth scanner reads a code: Capture posts it, MainActivity hands it on.
        StandInScanner.get().scan("9990001")
        // Gives the scan two seconds to pass through the main looper and background threads before
        // the screen is read.
        screen.settle(2.0)

        // Gathers only Text properties, depth-first, over every root, dialogs included. Content
        // descriptions and editable text are not read, and "Add product" must match a whole text.
        fun texts(node: SemanticsNode): List<String> = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            ?: emptyList()) + node.children.flatMap { texts(it) }
        val shown = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
        assertTrue("the unknown code is offered as a new product: $shown", "Add product" in shown)
    }

    @Test
    fun zebraScanBroadcastWithABarcodeReachesTheManager() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // WorkManager.initialize throws if WorkManager was already set up in this process. Either
        // way, getInstance below then returns an instance for AnalyticsDependencies.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        // The same reset ProcessStart makes before each application, done here before
        // AnalyticsDependencies is built.
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(
            FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)),
        )
        Capture.builder(context).enableLogging(false).build()
        val manager = HardwareScannerManager(context, scope, SocketManager(scope, analytics), analytics)
        val received = mutableListOf<String>()
        scope.launch { manager.barcodeEvents.collect { received += it } }
        // Set before start(), so start sees a Zebra device. The final check on scanner depends on
        // that.
        ShadowBuild.setManufacturer("Zebra Technologies")
        manager.start()
        // The second broadcast copies this intent without the data string. The single-element
        // expected list shows it emits nothing.
        val scan = Intent("com.garbenia.scanner.SCAN_PAYLOAD").addCategory(Intent.CATEGORY_DEFAULT)
        context.sendBroadcast(Intent(scan).putExtra("com.symbol.datawedge.data_string", "0012345678905"))
        context.sendBroadcast(Intent(scan))
        // Runs the main looper so the receivers get both broadcasts. With the Unconfined
        // collector, received is filled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0012345678905"), received)
        assertTrue(manager.scanner != null)
    }
}
