/*
 * Loads stock transfers bound for one outlet for Paging, one page at a time, keeping only
 * transfers with status SENT. Each load asks for params.loadSize rows from the offset held in the
 * key. The reply's page info gives the next key. Paging only moves forward.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.graphql2.StockTransfersQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.mitenex.apollogql.type.StockTransferStatus
import com.apollographql.apollo.api.Optional.Present

class TransfersListDataSource(
    private val apolloClient: ApolloClient,
    private val outletId: String?
) : PagingSource<Int, Any>() {

    /**
     * Returning null makes each refresh load with key null, so it starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextOffset = params.key ?: 0

        return try {
            val response = apolloClient
                .query(
                    StockTransfersQuery(
                        destOutletId = Present(outletId),
                        statuses = Present(listOf(StockTransferStatus.SENT)),
                        offset = nextOffset,
                        limit = params.loadSize
                    )
                )
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            val data = response.data
            // A reply without data gives an empty page with a null next key, which ends paging.
            val items = data?.stockTransfers?.stockTransfers?.map { it.stockTransferListFragment } ?: emptyList()
            val pageInfo = data?.stockTransfers?.pageInfo
            // For example, hasNextPage true with endCursor "20" makes the next load ask for offset
            // 20. An endCursor that is not an integer throws, and the catch turns it into an error
            // page.
            val next: Int? = if (pageInfo?.hasNextPage == true) pageInfo.endCursor?.toInt() else null
            LoadResult.Page(data = items, prevKey = null, nextKey = next)
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
