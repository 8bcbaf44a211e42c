package com.mitenex.saleshistory.core.data

import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

object SalesFiltersState {
    internal val filtersFlow = MutableStateFlow(SelectedSalesFilters())

    /** The current filters, read by the sales history list. */
    val filters: StateFlow<SelectedSalesFilters> get() = filtersFlow

    /** Stores the filters the filter screen selected; the same as setFilters. */
    fun storeFilters(filters: SelectedSalesFilters) = setFilters(filters)

    /**
     * Replaces the current filters outright; StateFlow emits nothing when the new value equals the
     * old one.
     */
    fun setFilters(filters: SelectedSalesFilters) {
        filtersFlow.update { filters }
    }
}
