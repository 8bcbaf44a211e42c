package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand

// Uses [ScanModeActive] while scan mode is enabled, otherwise keeps the given mode.
internal fun resolveScanScreenMode(
    mode: ScannerCommand,
    enabled: Boolean,
): ScannerCommand = if (enabled) ScanModeActive else mode
