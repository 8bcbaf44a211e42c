package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import kotlinx.coroutines.flow.update

// Applies the scanner mode for each value the hardware scanner's scan-mode flag emits.
internal fun FulfillmentsViewModel.applyScanMode(enabled: Boolean) {
    // Every emission overwrites the mode, so false always restores CameraScannerMode.
    if (enabled) {
        scannerModeState.update { ScanModeActive }
    } else {
        scannerModeState.update { CameraScannerMode }
    }
}
