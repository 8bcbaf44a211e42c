/*
 * UI state holding the product name taken from a ProductNameScan event.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductNotFound(val productName: String) : ScannerUiState()
