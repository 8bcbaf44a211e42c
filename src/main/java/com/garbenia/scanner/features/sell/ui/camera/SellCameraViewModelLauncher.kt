/*
 * Bridges the hardware scanner into the sell camera view model by wrapping each emitted code as a
 * scanned barcode.
 */
package com.garbenia.scanner.features.sell.ui.camera

import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import kotlinx.coroutines.flow.collectLatest

internal class SellCameraViewModelLauncher(
    private val viewModel: SellCameraViewModel
) {
    suspend fun run() {
        // collectLatest restarts the block for each new code and cancels the previous handling if
        // it is still suspended. run suspends until the scanner flow completes or the caller is
        // cancelled.
        viewModel.hardwareScannerManager.barcodeFlow.collectLatest {
            viewModel.onBarcodeDetected(
                ScannedBarcode(
                    displayValue = it,
                    // Barcodes from the hardware scanner are always treated as custom codes
                    barcodeType = SkuCodeType.CUSTOM,
                )
            )
        }
    }
}
