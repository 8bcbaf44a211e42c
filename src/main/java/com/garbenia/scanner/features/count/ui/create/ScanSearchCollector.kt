/*
 * Feeds every barcode from the hardware scanner into the view model's search term.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlinx.coroutines.flow.collectLatest

/**
 * Processes the barcode steams
 */
private class ScanSearchCollector(private val viewModel: CreateConsignmentViewModel) {
    suspend operator fun invoke() {
        viewModel.hardwareScannerManager.scanEvents.collectLatest { barcode ->
            viewModel.updateSearchTerm(barcode)
        }
    }
}
