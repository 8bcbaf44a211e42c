package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun EditTransferViewModel.observeScannedBarcodes() {
    hardwareScannerManager.scannedBarcodes.collectLatest {
        val barcode = ScannedBarcode(it)
        // Each lookup gets its own job, so a newer scan does not cancel a lookup still in
        // progress.
        viewModelScope.launch {
            // The raw scan is used only when parsedValue is null.
            receiveInventoryRepository.findProductsByBarcode(barcode.parsedValue ?: barcode.rawValue)
                .collect { lineItem -> addProductConfirmed(lineItem) }
        }
    }
}
