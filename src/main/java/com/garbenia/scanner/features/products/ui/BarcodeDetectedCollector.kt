package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.viewModelScope
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The latest lookup per view model, so a newer scan supersedes an older one still running.
private val lookupJobs = WeakHashMap<ProductLookupViewModel, Job>()

internal fun ProductLookupViewModel.onBarcodeReceived(barcode: String) {
    // The screen's scanner toggle: while off, scans are not read into the look-up.
    if (!isScannerOn.value) return
    lastScannedBarcode.value = barcode
    // Because the lookup is launched in viewModelScope, it keeps running when the barcode
    // collector cancels.
    synchronized(lookupJobs) {
        lookupJobs[this]?.cancel()
        lookupJobs[this] = viewModelScope.launch {
            onBarcodeDetected(barcode)
        }
    }
}
