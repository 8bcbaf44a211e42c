/*
 * Adapts SalesHistoryDataSource to Paging. Each load is delegated to it, and the sales inside its
 * page entries are unwrapped, with the page keys kept as they were.
 */
package com.mitenex.saleshistory.ui.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sales.SaleWithListFragment
import com.mitenex.saleshistory.core.data.SalesHistoryDataSource
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters

/** The sales of the list's pages, loaded by SalesHistoryDataSource through the module's client. */
internal class SalesPagingSource(
    networkingClient: ApolloClientHolder,
    filters: SelectedSalesFilters,
) : PagingSource<Int, SaleWithListFragment>() {
    /**
     * The data source is built once per paging source, so its filters stay fixed for the source's
     * lifetime, and other filters need a new source.
     */
    private val source = SalesHistoryDataSource(networkingClient.apolloClient, filters)

    /**
     * Returning null makes a refresh start again from the initial key rather than near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, SaleWithListFragment>): Int? = null

    /**
     * Error and Invalid results are rebuilt rather than passed through, because the result's value
     * type changes from entries to sales.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SaleWithListFragment> =
        when (val result = source.load(params)) {
            is LoadResult.Page -> LoadResult.Page(result.data.map { it.sale }, result.prevKey, result.nextKey)
            is LoadResult.Error -> LoadResult.Error(result.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }
}
