/*
 * Picks the scanner command to show: ScanModeActive whenever scanning or the camera is on,
 * otherwise the current command unchanged.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand

internal fun combineScanScreenMode(
    isScanning: Boolean,
    current: ScannerCommand,
    isCameraOn: Boolean,
) = if (isScanning || isCameraOn) {
    ScanModeActive
} else {
    current
}
