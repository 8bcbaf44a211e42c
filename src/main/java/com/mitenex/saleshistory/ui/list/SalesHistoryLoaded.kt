package com.mitenex.saleshistory.ui.list

import androidx.paging.k0_2
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import kotlinx.coroutines.flow.SharedFlow

/**
 * Pairs the paged rows with the filters they were loaded for.
 */
data class Loaded(
    val sales: SharedFlow<k0_2<SalesHistoryListItem>>,
    val filters: SelectedSalesFilters,
) : SalesHistoryListState()
