/*
 * A scan result that carries a count product and its flagged flag.
 */
package com.garbenia.scanner.features.count.ui.scanner

import inventory.count.UioProduct

class ProductScanResult(@JvmField val product: UioProduct, @JvmField val flagged: Boolean) :
    ScannerScreenKt()
