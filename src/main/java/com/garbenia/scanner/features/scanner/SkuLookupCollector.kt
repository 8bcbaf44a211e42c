/*
 * Collects the hardware scanner's barcodeFlow and passes each string to SkuLookupCollectAction;
 * run suspends until collection ends.
 */
package com.garbenia.scanner.features.scanner

import kotlinx.coroutines.flow.collectLatest

internal class SkuLookupCollector(private val viewModel: SkuLookupViewModel) {
    suspend fun run() {
        viewModel.hardwareScannerManager.barcodeFlow.collectLatest(SkuLookupCollectAction(viewModel))
    }
}
