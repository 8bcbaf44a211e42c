package com.mitenex.saleshistory.core.data

import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object SalesFiltersState {
    internal val filtersFlow = MutableStateFlow(SelectedSalesFilters())

    /**
     * Replaces the current filters outright; StateFlow emits nothing when the new value equals the
     * old one.
     */
    fun setFilters(filters: SelectedSalesFilters) {
        filtersFlow.update { filters }
    }
}
