/*
 * UI state holding a quantity, order number and order type copied from OrderMismatchScan.
 */
package com.garbenia.scanner.features.count.ui.scanner

class OrderMismatch(
    val quantity: Int,
    val orderNumber: String,
    val orderType: String,
) : ScannerUiState()
