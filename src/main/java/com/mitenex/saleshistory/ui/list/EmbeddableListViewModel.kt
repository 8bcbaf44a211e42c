package com.mitenex.saleshistory.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.paging.PagingSource
import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.core.data.SalesHistoryDataSource
import kotlinx.coroutines.flow.collectLatest
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters

class EmbeddableListViewModel(
    private val context: DetailsContext,
    private val networkingClient: ApolloClientHolder,
    filtersRepository: SalesFiltersState = SalesFiltersState,
) : ViewModel() {
    val state = MutableStateFlow<SalesState>(Initial)

    init {
        // Loading starts on construction, so every new instance fetches once. The job is cancelled
        // with viewModelScope when the view model is cleared.
        viewModelScope.launch { loadSalesFor(context, filtersRepository) }
    }

    fun reloadPermissions() {
        // Each call launches a separate coroutine. Overlapping calls run side by side rather than
        // being merged.
        viewModelScope.launch { reloadEmbeddedPermissions(context) }
    }

    /**
     * Without the permission nothing is fetched (Idle). Otherwise each filters value fetches the
     * first page of its sales; a newer value cancels the fetch of the one before.
     */
    private suspend fun loadSalesFor(context: DetailsContext, filtersRepository: SalesFiltersState) {
        if (!context.viewSalesHistoryGranted) {
            state.value = Idle
            return
        }
        filtersRepository.filters.collectLatest { filters -> loadFirstPage(filters) }
    }

    /**
     * Asks the host to reload the user's permissions, then fetches the sales for the current
     * filters once more (the collector started at construction keeps following later filters).
     */
    private suspend fun reloadEmbeddedPermissions(context: DetailsContext) {
        context.onPermissionsReloadRequested()
        if (context.viewSalesHistoryGranted) {
            loadFirstPage(SalesFiltersState.filters.value)
        }
    }

    /** Fetches the newest sales matching the filters: NoSales when none match, Failed on an error. */
    private suspend fun loadFirstPage(filters: SelectedSalesFilters) {
        state.value = Loading
        val source = SalesHistoryDataSource(networkingClient.apolloClient, filters)
        val result = source.load(PagingSource.LoadParams.Refresh(null, EMBEDDED_PAGE_SIZE, false))
        state.value = when (result) {
            is PagingSource.LoadResult.Page -> if (result.data.isEmpty()) NoSales else SalesLoaded(result.data)
            else -> Failed
        }
    }

    private companion object {
        /** The panel shows this many of the newest sales. */
        const val EMBEDDED_PAGE_SIZE = 5
    }
}
