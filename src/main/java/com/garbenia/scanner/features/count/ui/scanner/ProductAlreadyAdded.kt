/*
 * UI state carrying one product name; a plain class, so instances compare by identity.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductAlreadyAdded(val productName: String) : ScannerUiState()
