/*
 * Failure event carrying a PurchaseOrderError, which the screen stores to open its error dialog.
 */
package com.garbenia.scanner.features.purchaseorder.create

import app.graphql.response.PurchaseOrderError

data class CreatePurchaseOrderSubmitFailed(val error: PurchaseOrderError) : PurchaseOrderCreateEvent() {
    override fun toString(): String = "SubmitFailed(error=$error)"
}
