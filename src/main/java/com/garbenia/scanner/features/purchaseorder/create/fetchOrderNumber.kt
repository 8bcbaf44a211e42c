/*
 * Asks the repository for an order number for the given outlet, then writes it into the form and
 * revalidates the state.
 */
package com.garbenia.scanner.features.purchaseorder.create

import kotlinx.coroutines.flow.update

internal suspend fun CreatePurchaseOrderViewModel.fetchOrderNumber(selectedOutletId: String) {
  val orderNumber: String = purchaseOrderRepository.generateOrderNumber(selectedOutletId)
  _state.update { current -> current.copy(purchaseOrderNumber = current.purchaseOrderNumber.copy(inputValue = orderNumber)).validate() }
}
