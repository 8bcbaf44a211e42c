package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand

// Either active scanning source forces the active scan mode
fun scanScreenMode(
    scanning: Boolean,
    current: ScannerCommand,
    camera: Boolean,
): ScannerCommand = when {
    // With neither source active, the current command is returned unchanged.
    scanning -> ScanModeActive
    camera -> ScanModeActive
    else -> current
}
