package com.garbenia.scanner.core.hardware.scanner

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.AnalyticsLogger
import com.belvomex.capture.android.Capture
import com.belvomex.capture.client.DataEvent
import com.belvomex.capture.embeddedcapturecore.StandInScanner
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * J22: a scan from a device scanner reaches the app's hardware scanner manager, from a Bluetooth scanner through
 * Capture and the socket manager, and from a Zebra device through the DataWedge scan broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class HardwareScannerManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val received = mutableListOf<String>()
    private lateinit var manager: HardwareScannerManager

    /** The app's data-event subscriber: MainActivity.onData hands each Capture scan to the socket manager. */
    @Subscribe
    fun onData(event: DataEvent) {
        manager.socketManager.onDataReceived(event.data.string, event.device.deviceGuid ?: "")
    }

    @Before
    fun setUp() {
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(
            FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)),
        )
        Capture.builder(context).enableLogging(false).build()
        manager = HardwareScannerManager(context, scope, SocketManager(scope, analytics), analytics)
        scope.launch { manager.barcodeEvents.collect { received += it } }
    }

    @After
    fun tearDown() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        scope.cancel()
    }

    @Test
    fun bluetoothScanReachesTheManagerFromTheConnectedScanner() {
        EventBus.getDefault().register(this)
        manager.start()
        assertTrue(manager.hasScannerConnected.value)

        StandInScanner.get().scan("9300000000017")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("9300000000017"), received)
    }

    @Test
    fun zebraScanBroadcastWithABarcodeReachesTheManager() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        manager.start()
        val scan = Intent("com.garbenia.scanner.SCAN_PAYLOAD").addCategory(Intent.CATEGORY_DEFAULT)
        context.sendBroadcast(Intent(scan).putExtra("com.symbol.datawedge.data_string", "0012345678905"))
        context.sendBroadcast(Intent(scan))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0012345678905"), received)
        assertTrue(manager.scanner != null)
    }
}
