/*
 * Routes a text value from one form field into the view model's shared state, choosing the field
 * from the number given at construction. A changed outlet also asks for a new order number.
 */
package com.garbenia.scanner.features.purchaseorder.create

import kotlinx.coroutines.flow.update

// fieldId 0 sets the supplier, 1 the outlet, anything else the purchase order number.
internal class CreatePurchaseOrderInputHandler(
  private val viewModel: CreatePurchaseOrderViewModel,
  private val fieldId: Int,
) : (String) -> Unit {
  override fun invoke(value: String) {
    when (fieldId) {
      0 -> {
        val supplierId = value
        viewModel._state.update { it.copy(suppliersInput = it.suppliersInput.copy(selectedItem = supplierId)) }
      }
      1 -> {
        val outletId = value
        // Only a different outlet updates state and requests a new order number. Reselecting the
        // current outlet does neither.
        if (viewModel._state.value.outletsInput.selectedItem != outletId) {
          viewModel._state.update { it.copy(outletsInput = it.outletsInput.copy(selectedItem = outletId)) }
          viewModel.generatePurchaseOrderNumber()
        }
      }
      else -> {
        val purchaseOrderNumber = value
        // The copy is validated before it is written, so the stored number carries the validation
        // result for this input.
        val newState = viewModel._state.value.copy(
          purchaseOrderNumber = viewModel._state.value.purchaseOrderNumber.copy(inputValue = purchaseOrderNumber),
        ).validate()
        viewModel._state.update { newState }
      }
    }
  }
}
