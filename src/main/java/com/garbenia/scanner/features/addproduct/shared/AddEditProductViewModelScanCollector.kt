/*
 * Treats every hardware scan as the first SKU. It writes the scanned code into the first slot and
 * checks it at index 0 in numeric mode, the same way loadEmptyState handles a prefilled first SKU.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import skucode.SkuCode
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes hardware scanner emissions and applies each scanned code as the first SKU.
 */
internal suspend fun AddEditProductViewModel.collectScannedCodes(hardwareScannerManager: HardwareScannerManager) {
    // collectLatest cancels a scan's work that is still suspended when a newer code arrives, so
    // only the latest scan finishes its availability check.
    hardwareScannerManager.scannedCodes.collectLatest { sku ->
        updateFirstSkuCode(
            sku = sku,
            sessionId = sessionId,
        )

        checkSkuIsAvailable(
            skuCode =
                SkuCode(
                    sku = sku,
                    index = 0,
                    isNumericMode = true,
                ),
            sessionId = sessionId,
        )
    }
}
