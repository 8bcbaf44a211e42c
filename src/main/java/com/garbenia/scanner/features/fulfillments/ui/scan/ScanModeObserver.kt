package com.garbenia.scanner.features.fulfillments.ui.scan

import kotlinx.coroutines.flow.collectLatest

// Applies the scanner mode each time the hardware scanner's scan-mode flag emits.
internal suspend fun FulfillmentsViewModel.observeScanMode() {
    // Suspends while the flag flow is collected, applying only the newest value.
    hardwareScannerManager.scanModeEnabled.collectLatest { applyScanMode(it) }
}
