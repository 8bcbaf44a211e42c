package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import java.util.Date
import kotlinx.coroutines.flow.update

/**
 * Reference to the view model's `updateDate`: stores the chosen transfer date in the form state.
 */
internal class DateCallback(
    private val viewModel: CreateStockTransferFromListViewModel
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        // Only dueAt changes; the other fields, including any error, stay as they were.
        viewModel.mutableState.update { it.copy(dueAt = date) }
    }
}
