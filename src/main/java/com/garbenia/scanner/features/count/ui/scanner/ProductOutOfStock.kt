/*
 * UI state holding the name that ScanEventHandler takes from an ItemAdded event.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductOutOfStock(val productName: String) : ScannerUiState()
