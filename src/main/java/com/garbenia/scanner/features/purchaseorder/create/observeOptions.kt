/*
 * Loads supplier and outlet options in the view model scope. It sets the loading flag first, then
 * feeds each latest pair of lists to onSuppliersAndOutlets.
 */
package com.garbenia.scanner.features.purchaseorder.create

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CreatePurchaseOrderViewModel.observeOptions() {
  viewModelScope.launch {
    _state.update { it.copy(isLoading = true) }
    // The handler is not called until both flows have emitted at least once.
    combine(
      suppliersRepository.getAllSuppliers(),
      outletsRepository.outlets,
      this@observeOptions::onSuppliersAndOutlets,
    )
      .catch { onOptionsError() }
      .collect()
  }
}
