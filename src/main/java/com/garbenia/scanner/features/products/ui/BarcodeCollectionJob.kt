/*
 * Feeds every hardware scanner barcode into onBarcodeReceived, which starts the lookup.
 */
package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductLookupViewModel.collectBarcodes() {
    hardwareScannerManager.barcodeEvents.collectLatest { barcode -> onBarcodeReceived(barcode) }
}
