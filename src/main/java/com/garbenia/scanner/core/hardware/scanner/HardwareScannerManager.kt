/*
 * Merges barcodes from the device's scanners into one shared flow and reports whether any scanner
 * is available. On a Zebra device, registerCallbacks builds a DataWedge configurator and registers
 * its receiver, which pushes each broadcast scan into barcodeFlow. On every device it also
 * forwards the socket manager's barcodes into the same flow. hasScannerConnected is live from
 * construction, whether or not start is called, and the many flow properties are aliases of
 * barcodeFlow or hasScannerConnected.
 */
package com.garbenia.scanner.core.hardware.scanner

import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.garbenia.scanner.core.hardware.scanner.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sync.FeaturesSyncer

class HardwareScannerManager(
    private val context: Context,
    val externalScope: CoroutineScope,
    val socketManager: SocketManager,
    private val analytics: AnalyticsLogger,
) {
    /**
     * Set only by registerCallbacks on a Zebra device; it stays null elsewhere and before start.
     */
    private var dataWedgeConfigurator: ZebraDataWedgeConfigurator? = null

    /**
     * This flow has no replay and no buffer, so a scan emitted while nothing collects is dropped,
     * and emit waits until every current collector has taken it.
     */
    val barcodeFlow = MutableSharedFlow<String>()
    val barcodeEvents = barcodeFlow
    val scanEvents get() = barcodeFlow
    val scanResults get() = barcodeFlow

    /** Each scanned text as a barcode of the custom kind (a device scan carries only its text). */
    val scans: Flow<ScannedBarcode?> get() = barcodeFlow.map { ScannedBarcode(displayValue = it) }

    /** True while a device scanner is there to scan with. */
    val scannerEnabled: StateFlow<Boolean> get() = hasScannerConnected
    val hasHardwareScanner: StateFlow<Boolean> get() = hasScannerConnected
    val isConnected: StateFlow<Boolean> get() = hasScannerConnected
    val isHardwareScannerEnabled: StateFlow<Boolean> get() = hasScannerConnected
    val scanModeActive: StateFlow<Boolean> get() = hasScannerConnected
    val scanModeEnabled: StateFlow<Boolean> get() = hasScannerConnected
    val isScanning: StateFlow<Boolean> get() = hasScannerConnected

    /** Each scanned text, as the transfer screens collect it. */
    val scannedBarcodes: Flow<String> get() = barcodeFlow
    val scannedCodes: Flow<String> get() = barcodeFlow

    /** The DataWedge configurator of a Zebra device (its receiver is registered on start), else null. */
    val scanner: ZebraDataWedgeConfigurator? get() = dataWedgeConfigurator

    /** Starts listening to the device's scanners: the Zebra DataWedge broadcast and the Capture scanners. */
    fun start() = registerCallbacks()

    /**
     * Each call launches another collector and, on Zebra, registers another receiver, so each scan
     * is emitted once per call made.
     */
    fun registerCallbacks() {
        if (Build.MANUFACTURER in ZebraDataWedgeConfigurator.zebraManufacturers) {
            val configurator = ZebraDataWedgeConfigurator(context, analytics)
            // The receiver casts handler.target to HardwareScannerManager to reach barcodeFlow and
            // externalScope, so the handler set here has to carry this manager.
            configurator.barcodeHandler = FeaturesSyncer(this, 26)
            dataWedgeConfigurator = configurator

            val filter = IntentFilter()
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            filter.addAction("com.garbenia.scanner.SCAN_PAYLOAD")
            // The receiver is exported so that DataWedge, a separate app, can deliver the
            // broadcast, and the filter admits only the action configured in the DataWedge
            // profile.
            ContextCompat.registerReceiver(
                context,
                configurator.scanPayloadReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        externalScope.launch {
            // collectLatest cancels an emit that is still waiting on slow collectors when the next
            // barcode arrives, so that earlier barcode can be lost.
            socketManager.barcodes.collectLatest { barcode ->
                barcodeFlow.emit(barcode)
            }
        }
    }

    /**
     * This is true when the socket manager lists any device or the manufacturer is Zebra. For
     * example, a non-Zebra phone with one socket device gives true, and with none gives false. The
     * flow starts eagerly, so it reads false only until combine first emits.
     */
    val hasScannerConnected: StateFlow<Boolean> = combine(
        socketManager.devices,
        flowOf(Build.MANUFACTURER in ZebraDataWedgeConfigurator.zebraManufacturers)
    ) { devices, hasZebra ->
        devices.isNotEmpty() || hasZebra
    }.stateIn(externalScope, SharingStarted.Eagerly, initialValue = false)
}
