/*
 * Wraps each scanned code and emits it; a newer code cancels an emit still in progress.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.collectLatest

suspend fun PackingViewModel.observeScannedCodes(): Unit {
    barcodeScanner.scannedCodes.collectLatest { code ->
        emitScannedBarcode(ScannedBarcode(code))
    }
}
