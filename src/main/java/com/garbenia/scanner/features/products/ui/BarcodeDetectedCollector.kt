package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ProductLookupViewModel.onBarcodeReceived(barcode: String) {
    // Because the lookup is launched in viewModelScope, it keeps running when the barcode
    // collector cancels.
    viewModelScope.launch {
        onBarcodeDetected(barcode)
    }
}
