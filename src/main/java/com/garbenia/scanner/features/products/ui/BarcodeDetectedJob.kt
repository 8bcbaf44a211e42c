/*
 * Resolves a scanned barcode into either a selected product or a not-found result.
 */
package com.garbenia.scanner.features.products.ui

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import kotlinx.coroutines.flow.update

internal suspend fun ProductLookupViewModel.onBarcodeDetected(barcode: String) {
    val lightboxRequest = productsRepository.getLightboxRequestForBarcode(barcode)

    // If a request is found, it is published as a one-shot selectedProduct. If none is found, the
    // result becomes SkuNotFound for that barcode and a one-shot ScanRejected is emitted.
    if (lightboxRequest != null) {
        productSearchError.update { OneShotValue(ScanFilterOption.all) }
        selectedProduct.update { OneShotValue(lightboxRequest) }
    } else {
        productLookupResult.update { SkuNotFound(barcode) }
        productSearchError.update { OneShotValue(ScanRejected()) }
    }
}
