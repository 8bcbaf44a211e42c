/*
 * Rebuilds the supplier and outlet pickers from fresh lists, keeping only the preferred outlet
 * when a preference is stored. A sole supplier is preselected, and a sole outlet is preselected
 * and gets an order number.
 */
package com.garbenia.scanner.features.purchaseorder.create

import com.garbenia.scanner.core.shared.util.SpinnerInput
import app.ui.components.OptionItem
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import outlet.Outlet
import supplier.Supplier

internal suspend fun CreatePurchaseOrderViewModel.onSuppliersAndOutlets(
  suppliers: List<Supplier>,
  outlets: List<Outlet>,
) {
  val selectedOutletId = userPreferencesRepository.getPreferenceFlow().firstOrNull()

  val filteredOutlets = when {
    // A null or empty preference keeps every outlet. Otherwise only the outlet with the matching
    // id remains, which can leave none.
    selectedOutletId.isNullOrEmpty() -> outlets
    else -> outlets.filter { it.id == selectedOutletId }
  }

  // Each emission replaces both pickers, dropping earlier selections and errors.
  _state.update { state ->
    state.copy(
      outletsInput = SpinnerInput(
        selectedItem = null,
        error = null,
        options = filteredOutlets.map { OptionItem(title = it.name, value = it.id) },
      ),
      suppliersInput = SpinnerInput(
        selectedItem = suppliers.map { OptionItem(title = it.name, value = it.id) }
          .singleOrNull()?.value,
        error = null,
        options = suppliers.map { OptionItem(title = it.name, value = it.id) },
      ),
      isLoading = false,
    )
  }

  // For example, a preference that matches one of three outlets leaves one entry, and it is
  // selected here.
  if (filteredOutlets.size == 1) {
    _state.update { it.copy(outletsInput = it.outletsInput.copy(selectedItem = filteredOutlets[0].id)) }
    generatePurchaseOrderNumber()
  }
}
