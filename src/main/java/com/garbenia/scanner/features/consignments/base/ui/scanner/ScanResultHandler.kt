package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.os.SystemClock
import com.garbenia.scanner.core.shared.util.ScannedBarcode

/**
 * Takes the barcode chosen from each analysed camera frame and hands it to [onResult]: a new value
 * after 700 ms, the same value again only after 1200 ms (the repeat gate of the camera scanners).
 */
class ScanResultHandler {
    var onResult: (Any) -> Unit = {}

    /** Time of the last accepted scan (elapsedRealtime), and its value. */
    var lastScanAt: Long = -1200L
    var lastValue: String? = null

    fun handle(barcode: ScannedBarcode?, now: Long = SystemClock.elapsedRealtime()) {
        if (barcode == null) return
        val elapsed = now - lastScanAt
        val accept = (barcode.displayValue != lastValue || elapsed >= 1200L) && elapsed >= 700L
        if (accept) {
            lastScanAt = now
            lastValue = barcode.displayValue
            onResult(barcode)
        }
    }
}
