/*
 * Tracks socket scanner devices and passes their scanned barcodes on to collectors. The device map
 * is filled once from Capture's client list when the manager is built. onDataReceived reads the
 * sender's name from that map. It then launches in externalScope to emit the barcode, log an
 * analytics event and write a debug line, in that order.
 */
package com.garbenia.scanner.core.hardware.scanner.socket

import app.analytics.AnalyticsLogger
import android.util.Log
import com.belvomex.capture.android.Capture
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerAnalyticsSpec
import events.AnalyticsEvent
import events.AnalyticsSource
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SocketManager(
    private val externalScope: CoroutineScope,
    private val analytics: AnalyticsLogger,
) {
    // Devices known to Capture when the manager is created, keyed by device GUID
    private val _devices = MutableStateFlow<ImmutableMap<String, SocketScannerInfo>>(
        Capture.get().deviceClientList
            .associate { it.deviceGuid to SocketScannerInfo(deviceName = it.deviceName) }
            .toImmutableMap()
    )
    val devices = _devices

    // No replay: barcodes emitted before a collector starts are dropped
    private val _barcodes = MutableSharedFlow<String>()
    val barcodes = _barcodes

    /**
     * Null barcodes are ignored. An unknown deviceGuid still emits the barcode, with an empty
     * model name in analytics and the log.
     */
    fun onDataReceived(barcode: String?, deviceGuid: String) {
        val deviceName = _devices.value[deviceGuid]?.deviceName.orEmpty()
        barcode?.let { data ->
            externalScope.launch {
                // With no buffer, emit suspends until every current collector has taken the value,
                // so analytics is logged only after delivery.
                _barcodes.emit(data)
                analytics.logEvent(
                    AnalyticsEvent(
                        "scanner_scanned",
                        "hardware",
                        mapOf(
                            "brand" to HardwareScannerAnalyticsSpec.ScannerBrand.SOCKET.value,
                            "model" to deviceName
                        ),
                        AnalyticsSource.APP
                    )
                )
                Log.d("Capture", "Barcode received = $data from device = $deviceName")
            }
        }
    }
}
