/*
 * Turns the scan-mode flag into a command for the view. True selects ScanModeActive and false
 * selects CameraScannerMode, and each call overwrites the previous command state.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive

internal class ReceivingViewModelScanModeChange(private val model: ReceivingViewModel) {
    suspend operator fun invoke(active: Boolean) {
        if (active) {
            model.commandState.value = ScanModeActive
        } else {
            model.commandState.value = CameraScannerMode
        }
    }
}
