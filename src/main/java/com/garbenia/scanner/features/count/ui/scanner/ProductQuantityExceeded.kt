/*
 * UI state copying the quantity and product name from a ProductQuantityChange event.
 */
package com.garbenia.scanner.features.count.ui.scanner

class ProductQuantityExceeded(
    val quantity: Int,
    val productName: String,
) : ScannerUiState()
