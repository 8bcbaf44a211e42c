/*
 * Callable that starts picklist assignment in the view model's coroutine scope. It logs the assign
 * analytics event first, but only when kind is 0.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.lifecycle.viewModelScope
import app.analytics.fulfillment.FulfillmentAnalyticsEvents
import kotlinx.coroutines.launch

class ViewModelAction(
    private val viewModel: FulfillmentOverviewViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Logs the assign event before assigning
            0 -> {
                viewModel.analytics.logEvent(FulfillmentAnalyticsEvents.assignPicklist)
                // launch returns at once, and the assignment runs in viewModelScope, so it is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.assignPicklistBody() }
            }
            else -> {
                // Any kind other than 0 assigns without logging the event.
                viewModel.viewModelScope.launch { viewModel.assignPicklistBody() }
            }
        }
    }
}
