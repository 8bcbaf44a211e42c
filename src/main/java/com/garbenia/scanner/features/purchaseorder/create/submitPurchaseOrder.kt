/*
 * Sends the current form to the repository as a new order. The result becomes either a one-shot
 * event or an error on the order number field.
 */
package com.garbenia.scanner.features.purchaseorder.create

import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.WrappedValue
import kotlinx.coroutines.flow.update
import app.graphql.response.EmptyOrderError
import app.graphql.response.SubmitStatus

internal suspend fun CreatePurchaseOrderViewModel.submitPurchaseOrder() {
  val items = loadProducts()

  // A missing outlet is sent as an empty id rather than null.
  val storeId: String = _state.value.outletsInput.selectedItem.orEmpty()
  val createOrder = purchaseOrderRepository.createOrder(
    storeId = storeId,
    orderNumber = _state.value.purchaseOrderNumber.inputValue,
    supplierId = _state.value.suppliersInput.selectedItem,
    orderItems = items,
  )

  // NullValue reports a generic submit failure, WrappedValue reports completion with the entered
  // number, and UnitValue does nothing.
  when (createOrder) {
    is NullValue -> _events.send(
      value = OneShotValue(CreatePurchaseOrderSubmitFailed(error = SubmitStatus)),
    )
    is WrappedValue -> _events.send(
      value = OneShotValue(
        CreatePurchaseOrderComplete(
          orderNumber = _state.value.purchaseOrderNumber.inputValue,
        ),
      ),
    )
    is UnitValue -> Unit
    is MessageException -> {
      // Only this exact message maps to EmptyOrderError. Any other text becomes SubmitStatus.
      val status = when (createOrder.message) {
        "Order number validation failed" -> EmptyOrderError
        else -> SubmitStatus
      }
      // An order number error is shown on the field itself instead of being sent as an event.
      if (status is EmptyOrderError) {
        _state.update { state ->
          state.copy(
            purchaseOrderNumber = state.purchaseOrderNumber.copy(error = ActionSuccessState),
          )
        }
      } else {
        _events.send(
          value = OneShotValue(CreatePurchaseOrderSubmitFailed(error = status)),
        )
      }
    }
  }
}
