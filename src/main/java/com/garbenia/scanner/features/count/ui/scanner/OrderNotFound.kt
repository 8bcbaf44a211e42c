/*
 * UI state holding the order id that ScanEventHandler takes from an OrderScan.
 */
package com.garbenia.scanner.features.count.ui.scanner

class OrderNotFound(val orderId: String) : ScannerUiState()
