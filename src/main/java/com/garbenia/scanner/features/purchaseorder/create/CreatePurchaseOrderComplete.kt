/*
 * Creation-finished event; the screen passes its order number to onPurchaseOrderCreated.
 */
package com.garbenia.scanner.features.purchaseorder.create

data class CreatePurchaseOrderComplete(val orderNumber: String) : PurchaseOrderCreateEvent() {
    override fun toString(): String = "Complete(orderNumber=$orderNumber)"
}
