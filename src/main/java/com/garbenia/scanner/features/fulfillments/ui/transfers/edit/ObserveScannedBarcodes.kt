/*
 * Turns each hardware barcode scan into a barcode lookup and adds the product found, tagged with
 * the scan entry point.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.graphql.response.SuccessResult
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint

internal suspend fun EditTransferViewModel.observeScannedBarcodes() {
    hardwareScannerManager.scannedBarcodes.collectLatest {
        val barcode = ScannedBarcode(it)
        // Each lookup gets its own viewModelScope coroutine, so a new scan, which makes
        // collectLatest cancel the previous block, does not cancel a lookup already running;
        // results that are not SuccessResult are ignored.
        viewModelScope.launch {
            // The raw scan is used only when there is one; else the text shown.
            receiveInventoryRepository.searchByBarcode(barcode.rawValue ?: barcode.displayValue)
                .collect { result ->
                    if (result is SuccessResult<*>) addProduct(result.data as ReceiveProductFragment, AddProductEntryPoint.SCAN)
                }
        }
    }
}
