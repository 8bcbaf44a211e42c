package com.garbenia.scanner.features.count.ui.scanner

/** The last scanned item the scanner shows (its code), as the shared screen content names it. */
typealias ScannedItem = com.garbenia.scanner.features.consignments.base.ui.items.ShowLastScannedItem
