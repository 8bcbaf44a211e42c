/*
 * Handles a failure while loading options by clearing the loading flag and sending a one-shot
 * secondary action event.
 */
package com.garbenia.scanner.features.purchaseorder.create

import com.garbenia.scanner.core.shared.util.OneShotValue
import kotlinx.coroutines.flow.update

internal suspend fun CreatePurchaseOrderViewModel.onOptionsError() {
  _state.update { it.copy(isLoading = false) }
  _events.send(OneShotValue(PurchaseOrderCreateAction.secondary))
}
