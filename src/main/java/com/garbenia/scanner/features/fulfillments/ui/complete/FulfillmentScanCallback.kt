package com.garbenia.scanner.features.fulfillments.ui.complete

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.count.ui.scanner.ScanMode
import com.garbenia.scanner.features.count.ui.scanner.ScanRejectReason
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentCountInputType
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import kotlinx.coroutines.flow.update
import java.math.BigDecimal

/**
 * Scan-screen handlers that read and write the view model's fulfillment, highlight, scan mode and
 * scanner command flows.
 */
private class FulfillmentScanCallback(
    private val viewModel: FulfillmentScanViewModel,
) {

    /** Stores the edited note on the loaded fulfillment, if any. */
    operator fun invoke(note: String) {
        viewModel.fulfillment.update { it?.copy(fulfillmentNote = note) }
    }

    /**
     * Adds one to the line item whose barcodes contain the scanned code,
     * falling back to the alternate code, and tells the scanner whether it matched.
     */
    fun onBarcodeScanned(barcode: ScannedBarcode) {
        // The primary code wins over the alternate. Within each code, the first listed line item
        // wins when several share a barcode. With no fulfillment loaded, both lookups give null
        // and the scan is rejected.
        val match = viewModel.fulfillment.value?.lineItems
            ?.firstOrNull { it.barcodes.contains(barcode.code) }
            ?: barcode.alternateCode?.let { alternateCode ->
                viewModel.fulfillment.value?.lineItems
                    ?.firstOrNull { it.barcodes.contains(alternateCode) }
            }
        val scannerCommands = viewModel.scannerCommands
        if (match != null) {
            // For example, a line at 2 becomes 3. BigDecimal.add keeps the larger scale, so 2.50
            // becomes 3.50.
            val quantity = match.quantity.add(BigDecimal.ONE)
            viewModel.updateQuantity(
                match,
                match.copy(quantity = quantity).quantity,
                FulfillmentCountInputType.Scan
            )
            viewModel.highlightedLineItemId.update { match.id }
            // Accepted is sent only after the quantity and the highlight have been updated.
            scannerCommands.i(OneShotValue(ScannerCommand.Accepted))
        } else {
            scannerCommands.i(OneShotValue(ScanRejected(ScanRejectReason.NotFound)))
        }
    }

    /** Resets the scanner and switches to the chosen scan mode. */
    fun onScanModeSelected(mode: ScanMode) {
        viewModel.scannerCommands.i(OneShotValue(ScannerCommand.Reset))
        viewModel.scanMode.update { mode }
    }
}
