/*
 * Connects scanner hardware events to the view model and hosts the Compose screen. onCreate builds
 * the capture client, registers the activity on the default EventBus, starts the hardware scanner
 * manager and then sets the content. onDestroy unregisters the activity from the bus and
 * unregisters the scanner's receiver. Device state events keep the socket manager's devices map in
 * step: a departed device is dropped by guid, and a ready one is added once a property read
 * succeeds. Data events forward the scanned string with its device guid.
 */
package com.garbenia.scanner

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.belvomex.capture.Property
import com.belvomex.capture.android.Capture
import com.belvomex.capture.client.DataEvent
import com.belvomex.capture.client.DeviceStateEvent
import com.garbenia.scanner.core.hardware.scanner.socket.SocketScannerInfo
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : HiltMainActivityBase() {
    val mainViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var loginDataSource: LoginSessionManager

    /** The session manager under the name the content reads. */
    val loginSessionManager: LoginSessionManager get() = loginDataSource

    /**
     * EventBus calls this on the main thread, so the devices map is updated from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCaptureDeviceStateChange(event: DeviceStateEvent) {
        val device = event.device
        val guid = device.deviceGuid
        // Only states 0 and 8 change the map; 2 and 4 are only logged, and other values fall
        // through.
        when (event.state) {
            0 -> {
                Log.d("Capture", "$guid GONE")
                val socketManager = mainViewModel.hardwareScannerManager.socketManager
                val deviceGuid = guid!!
                // Drop the departed device from the known devices
                socketManager.devices.update { devices ->
                    devices.toMutableMap().apply { remove(deviceGuid) }.toImmutableMap()
                }
            }
            2 -> {
                Log.d("Capture", "$guid AVAILABLE")
            }
            4 -> {
                Log.d("Capture", "$guid OPEN")
            }
            8 -> {
                Log.d("Capture", "$guid READY")
                val pr = Property.create(327936)
                // The reply comes back in the callback. An entry keyed by guid, holding the
                // property's string, is put only when there is no error and a property arrived,
                // and it replaces any earlier entry for that guid.
                device.getProperty(pr) { error, property ->
                    if (error == null && property != null) {
                        mainViewModel.hardwareScannerManager.socketManager.devices.update { devices ->
                            devices.toMutableMap().apply { put(guid, SocketScannerInfo(property.string)) }.toImmutableMap()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        Capture.builder(application.applicationContext).enableLogging(false).build()
        // Capture posts its device and data events on the default EventBus; this activity subscribes to them.
        EventBus.getDefault().register(this)

        mainViewModel.hardwareScannerManager.start()

        setContent {
            MainScreen(mainViewModel, loginDataSource)
        }
        mainViewModel.setupFirebaseParams()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onData(event: DataEvent) {
        val data = event.data.string
        // A device without a guid is reported with an empty string.
        val guid = event.device.deviceGuid ?: ""
        mainViewModel.hardwareScannerManager.socketManager.onDataReceived(data, guid)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The receiver is unregistered only when a scanner exists.
        mainViewModel.hardwareScannerManager.scanner?.let { scanner ->
            scanner.context.unregisterReceiver(scanner.receiver)
        }
    }
}
