package com.garbenia.scanner.features.count.ui.scanner

/** Rejection reason: the scanned barcode matched no product. */
object NoProductFound : ScannerActionBase() {
    /** A scan refused for [reason] (e.g. the product could not be added). */
    operator fun invoke(reason: ScannerActionBase): ScanFilter = ScanRejected(reason)
}
