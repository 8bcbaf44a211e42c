/*
 * The list state once filters are known: the paged item flow paired with the filters used to build
 * it.
 */
package com.mitenex.saleshistory.ui.list

import androidx.paging.PagingData
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import kotlinx.coroutines.flow.SharedFlow

data class Loaded(
    val sales: SharedFlow<PagingData<SalesHistoryListItem>>,
    val filters: SelectedSalesFilters,
) : SalesHistoryListState()
