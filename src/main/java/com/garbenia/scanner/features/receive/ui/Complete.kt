/*
 * Receive operation state carrying an order number and a purchase-order flag.
 */
package com.garbenia.scanner.features.receive.ui

data class Complete(val orderNumber: String, val isPurchaseOrder: Boolean) : ReceiveOperationState()
