/*
 * Rebuilds the whole filter state through combineFilters whenever any of five flows changes, but
 * only after each has emitted once, then pushes it to updateFilterState. This call suspends while
 * they run.
 */
package com.mitenex.saleshistory.ui.filters

import kotlinx.coroutines.flow.combine

internal suspend fun SaleFiltersViewModel.observeFilters() {
    combine(
        statusOptions,
        customerOptions,
        selectedFilters,
        customerSearchState,
        userSearchState,
    ) { statuses, outlets, selected, customerSearch, userSearch ->
        combineFilters(
            statuses = statuses,
            outlets = outlets,
            selected = selected,
            customerSearch = customerSearch,
            userSearch = userSearch,
        )
    }.collect { filterState -> updateFilterState(filterState) }
}
