/*
 * Keeps the list state in a MutableStateFlow that starts at EmptyState and is replaced by a new
 * Loaded value each time the filters emit or retry runs. Each Loaded pairs the filters with a
 * fresh pager whose SalesPagingSource results are mapped into Entry items.
 */
package com.mitenex.saleshistory.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.a
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import details.DetailsContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.sales.SaleWithListFragment

internal class SalesHistoryListViewModel(
    private val context: DetailsContext,
    private val networkingClient: ApolloClientHolder,
) : ViewModel() {

    /**
     * Only Loaded values replace the initial EmptyState in this class.
     */
    val uiState = MutableStateFlow<SalesHistoryListState>(EmptyState)
    val filtersRepository: SalesFiltersState = SalesFiltersState
    val contextId: String = context.id

    init {
        viewModelScope.launch {
            filtersRepository.filters.collect { filters ->
                uiState.value = Loaded(createDataSource(filters), filters)
            }
        }
    }

    /** The list's retry after a failed load: the current filters' sales paged anew. */
    fun retry() = filtersRepository.filters.value.let { uiState.value = Loaded(createDataSource(it), it) }

    private fun createDataSource(
        filters: SelectedSalesFilters,
    ): SharedFlow<PagingData<SalesHistoryListItem>> {
        // PagingConfig positions: page size 30, prefetch distance 5, placeholders off, initial
        // load size 60. The lambda builds a fresh SalesPagingSource bound to these filters
        // whenever the pager asks for one.
        val pager = Pager(PagingConfig(30, 5, false, 60)) {
            SalesPagingSource(networkingClient, filters)
        }
        // Each page's sales become Entry items. The mapped flow and viewModelScope then go to
        // h_2.a, whose SharedFlow result is what Loaded keeps.
        return androidx.paging.h_2.a(
            pager.a.map { pagingData ->
                androidx.paging.r_2.f(pagingData) { sale: SaleWithListFragment -> Entry(sale) }
            },
            viewModelScope,
        )
    }
}
