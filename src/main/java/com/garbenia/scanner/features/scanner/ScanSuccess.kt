package com.garbenia.scanner.features.scanner

import com.garbenia.scanner.core.shared.util.ScannedBarcode

/** A scan that came back from the scanner screen; [barcode] is null when it closed without one. */
class ScanSuccess(val barcode: ScannedBarcode?) : ScannerEventBase()
