package com.garbenia.scanner.features.receive.ui.reconcile

data class ProductInfo(val newSku: String, val orderId: String, val isPurchaseOrder: Boolean) {
  companion object {
    /**
     * Starting value, held until real product info replaces it.
     */
    val EMPTY = ProductInfo("", "", false)
  }
}
