/*
 * Loads pages of sales history for Paging from a GraphQL query, filtered by the selection it was
 * built with and sorted newest sale date first. The page key is a numeric cursor: it goes out as
 * the query's after string and comes back as the next key parsed from endCursor. Any failure,
 * including a result that is not full data, becomes LoadResult.Error.
 */
package com.mitenex.saleshistory.core.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloNetworkException
import com.mitenex.apollogql.type.OrderDirection
import com.mitenex.apollogql.type.SaleOrderField
import com.mitenex.saleshistory.core.networking.DataResult
import com.mitenex.saleshistory.core.networking.PartialResult
import com.mitenex.saleshistory.core.networking.SuccessResult
import com.mitenex.saleshistory.core.networking.getResultOrError
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.SaleEntry
import com.apollographql.apollo.api.Optional.Present
import app.sales.SalesHistoryQuery
import app.sales.SalesWrapper
import api.schema.SaleOrder

class SalesHistoryDataSource(
    private val apolloClient: ApolloClient,
    private val selectedSalesFilters: SelectedSalesFilters
) : PagingSource<Int, SaleEntry>() {
    /**
     * Returning null makes a refresh restart from the first page instead of near the current
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, SaleEntry>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SaleEntry> {
        return try {
            // A missing key means the first load, which sends after as "0"; the page size comes
            // from Paging's loadSize.
            val page = params.key ?: 0
            val after = Present(page.toString())
            val first = Present(params.loadSize)
            val filter = Present(selectedSalesFilters.toQueryFilter())
            val orderBy = SaleOrder(
                direction = OrderDirection.DESC,
                field = SaleOrderField.SALE_DATE
            )
            // Any result other than the three matched types becomes LoadResult.Error, not an
            // empty page.
            when (val response = apolloClient.query(
                SalesHistoryQuery(
                    after = after,
                    filter = filter,
                    first = first,
                    orderBy = orderBy
                )
            ).getResultOrError()) {
                is DataResult -> {
                    // The cast throws if the data is not a SalesWrapper, which the catch turns
                    // into an error result; missing sales give an empty page.
                    val salesReceipt = (response.value as SalesWrapper).sales
                    LoadResult.Page(
                        data = salesReceipt?.sales?.map { SaleEntry(it) } ?: listOf(),
                        prevKey = null,
                        nextKey = if (salesReceipt?.pageInfo?.hasNextPage == true) {
                            // Paging continues only when hasNextPage is true and endCursor is
                            // present; endCursor "40" gives next key 40, while a non-numeric
                            // cursor makes toInt throw and the load becomes an error.
                            salesReceipt.pageInfo.endCursor?.toInt()
                        } else {
                            null
                        }
                    )
                }

                is PartialResult,
                is SuccessResult -> {
                    throw ApolloNetworkException()
                }

                else -> throw ApolloNetworkException()
            }
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }
}
