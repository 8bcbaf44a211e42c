/*
 * Turns scanner events into a search on the create-consignment form. Any event that is not a
 * successful scan with a barcode is dropped. For a successful scan it first plays the default scan
 * feedback and then searches for the barcode's display value.
 */
package com.garbenia.scanner.features.count.ui.create

import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.garbenia.scanner.features.scanner.ScanSuccess
import com.garbenia.scanner.features.scanner.ScannerEventBase

internal class BarcodeScanResultHandler(
    val scanner: ScanFeedback,
    val viewModel: CreateConsignmentViewModel,
) : (ScannerEventBase) -> Unit {
    override operator fun invoke(event: ScannerEventBase) {
        // Failed scans and scans without a barcode return before any feedback is given.
        val success = event as? ScanSuccess ?: return
        val barcode = success.barcode ?: return
        ScanFeedback.handleEventDefault(scanner, ScanFilterOption.all)
        viewModel.updateSearchTerm(barcode.displayValue)
    }
}
