/*
 * UI state with a product name, which ScanEventHandler builds from an ItemRemoved event.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductLimitReached(val productName: String) : ScannerUiState()
