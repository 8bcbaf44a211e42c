/*
 * Loads one outlet's purchase orders for Paging, one page at a time, with the query offset as the
 * page key. Each load asks for params.loadSize rows from that offset and reads the reply's page
 * info to get the next key. Paging only moves forward.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.graphql2.PurchaseOrdersQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.api.Optional.Present

class PurchaseOrderListDataSource(
    private val apolloClient: ApolloClient,
    private val outletUuid: String?
) : PagingSource<Int, Any>() {

    /**
     * Returning null makes each refresh load with key null, which load reads as offset 0, so the
     * list starts again from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextOffset = params.key ?: 0

        return try {
            val response = apolloClient
                .query(
                    PurchaseOrdersQuery(
                        outletId = Present(outletUuid),
                        offset = nextOffset,
                        limit = params.loadSize
                    )
                )
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            val data = response.data
            val items = data?.purchaseOrders?.purchaseOrders?.map { it.purchaseOrderListFragment } ?: emptyList()
            val pageInfo = data?.purchaseOrders?.pageInfo
            // For example, hasNextPage true with endCursor "40" gives next key 40. A false or
            // missing hasNextPage gives null and ends paging. An endCursor that is not an integer
            // throws, and the catch turns it into an error page.
            val next: Int? = if (pageInfo?.hasNextPage == true) pageInfo.endCursor?.toInt() else null
            LoadResult.Page(data = items, prevKey = null, nextKey = next)
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
