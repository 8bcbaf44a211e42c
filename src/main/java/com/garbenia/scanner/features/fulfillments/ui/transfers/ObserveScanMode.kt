/*
 * Mirrors the scanner's scanning flag into the scan mode: active while scanning, camera mode
 * otherwise; collectLatest acts only on the newest flag value.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun PackingViewModel.observeScanMode(): Unit {
    barcodeScanner.isScanning.collectLatest {
        if (it) {
            scanMode.update { ScanModeActive }
        } else {
            scanMode.update { CameraScannerMode }
        }
    }
}
