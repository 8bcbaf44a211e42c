/*
 * Event carrying one order number; its string form reads Complete(orderNumber=…).
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

data class CompleteEvent(
  val orderNumber: String,
) {
  override fun toString(): String = "Complete(orderNumber=$orderNumber)"
}
