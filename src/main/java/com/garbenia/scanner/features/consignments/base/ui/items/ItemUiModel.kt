package com.garbenia.scanner.features.consignments.base.ui.items

/** The card a SKU look-up shows: the scanned code that matched no product, and whether one may be added. */
typealias ItemUiModel = ProductNotFound
