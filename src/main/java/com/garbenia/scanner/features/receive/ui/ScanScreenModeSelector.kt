package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand

/**
 * Derives [ScanModeActive] or the normal [baseCommand] based on search/filter state.
 */
internal fun deriveScanScreenMode(
    isFilterActive: Boolean,
    isSearchActive: Boolean,
    baseCommand: ScannerCommand,
): ScannerCommand = if (isFilterActive || isSearchActive) {
    // Either an active filter or an active search overrides baseCommand.
    ScanModeActive
} else {
    baseCommand
}
