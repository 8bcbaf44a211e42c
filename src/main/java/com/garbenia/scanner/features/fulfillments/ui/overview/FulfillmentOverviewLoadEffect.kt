/*
 * Starts the fulfillment overview load: without a purchase order id the load state becomes a
 * NullValue, otherwise a fulfillment reload runs.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.NullValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun loadFulfillmentEffect(viewModel : FulfillmentOverviewViewModel) {
	val purchaseOrderId = viewModel.purchaseOrderId
	
	if (purchaseOrderId == null) {
		viewModel.loadState.update { NullValue() }
	} else {
		// The reload is launched rather than awaited, so this function returns before the reload
		// finishes.
		viewModel.viewModelScope.launch {
			viewModel.reloadFulfillment()
		}
	}
}
