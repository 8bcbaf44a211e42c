package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.ScannedBarcode

suspend fun PackingViewModel.countProductWithBarcode(barcode: ScannedBarcode?): Unit {
    // A null barcode does nothing.
    barcode?.let {
        // Prefer the raw value, fall back to the displayed one
        val barcodeString = it.rawValue ?: it.displayValue
        // Suspends until the search flow completes.
        receiveInventoryRepository.searchByBarcode(barcode = barcodeString).collect(this::handleSearchResults)
    }
}
