/*
 * Carries a chosen purchase order's id and optional order number out of the selection screen.
 */
package com.garbenia.scanner.features.purchaseorder.select

data class PurchaseOrderArgs(
    val orderNumber: String?,
    val purchaseOrderId: String
)
