package com.garbenia.scanner.features.receive.ui.reconcile

data class ProductInfo(val newSku: String, val orderId: String, val isPurchaseOrder: Boolean) : ReconcileState {
  companion object {
    /**
     * Starting value, held until real product info replaces it.
     */
    val EMPTY = ProductInfo("", "", false)
  }
}

/** The SKU a reconcile pick is joined to: the product info's newSku. */
val ReconcileState.reference: String
  get() = (this as ProductInfo).newSku
