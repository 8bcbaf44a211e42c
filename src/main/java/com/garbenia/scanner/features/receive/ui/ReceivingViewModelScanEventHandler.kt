/*
 * Wraps each scanned string as a ScannedBarcode and passes it to handleBarcode, but only in the
 * Count state. Scans in other states are dropped.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.ScannedBarcode

internal class ReceivingViewModelScanEventHandler(private val model: ReceivingViewModel) {
    suspend operator fun invoke(s: String) {
        // Scanned codes are only handled while counting
        if (model.state.value is Count) {
            model.handleBarcode(ScannedBarcode(s))
        }
    }
}
