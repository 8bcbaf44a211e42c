package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ProductLookupViewModel.onBarcodeReceived(barcode: String) {
    // The screen's scanner toggle: while off, scans are not read into the look-up.
    if (!isScannerOn.value) return
    lastScannedBarcode.value = barcode
    // Because the lookup is launched in viewModelScope, it keeps running when the barcode
    // collector cancels.
    viewModelScope.launch {
        onBarcodeDetected(barcode)
    }
}
