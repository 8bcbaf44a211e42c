package com.garbenia.scanner.features.consignments.base.ui.items

/** The last scanned SKU that matched no item; [showSecondary] expands the prompt's actions. */
data class ShowLastScannedItem(val sku: String, val showSecondary: Boolean)

/** The same state under the name the animated prompt reads. */
typealias LastScannedItemState = ShowLastScannedItem
