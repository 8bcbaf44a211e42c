package com.garbenia.scanner.features.count.ui.scanner

/** A scanned product could not be added (to a list, order or transfer). */
class FailedToAddProduct(val productName: String) : ScannerActionBase()

/** Why a scanned barcode found no product to use. */
sealed class ProductNotFoundReason : ScannerActionBase() {
    /** The product is there but not set up for this (e.g. no SKU code configured). */
    object NOT_CONFIGURED : ProductNotFoundReason()
}
