package com.garbenia.scanner.features.count.ui.scanner

/** Rejection reason: the scanned barcode matched no product. */
object NoProductFound : ScannerActionBase()
