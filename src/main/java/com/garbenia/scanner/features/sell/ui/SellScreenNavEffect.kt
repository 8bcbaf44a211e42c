/*
 * Reads the current navigation event from a Compose State and calls the matching navigation
 * callback. It then launches clearNavEvent so the event is consumed.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import kotlinx.coroutines.launch

internal fun SellScreenNavEffect(
    onSalesHistoryRequested: (OutletFilter?) -> Unit,
    sellViewModel: SellViewModel,
    onSaleCompleted: () -> Unit,
    navEvent: State<Any?>,
) {
    // The cast requires the State to hold a SellNavEvent or null; any other value throws
    // ClassCastException.
    when (val event = navEvent.value as SellNavEvent?) {
        is SalesHistoryNavEvent -> {
            onSalesHistoryRequested(event.outletFilter)
            // Until the launched clear runs, another call with the same state would invoke the
            // callback again.
            sellViewModel.viewModelScope.launch { sellViewModel.clearNavEvent() }
        }

        is SaleCompletedNavEvent -> {
            onSaleCompleted()
            sellViewModel.viewModelScope.launch { sellViewModel.clearNavEvent() }
        }

        // With no pending event, nothing is called.
        null -> Unit
    }
}
