/*
 * Builds the Apollo query for the next page of open stock transfers, or returns null once paging
 * is finished. The offset comes from the previous response's end cursor and the page size becomes
 * the limit. The outlet filter is taken from the view model's selected outlet. The call is only
 * built and given a fetch policy here; it is not executed.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.mitenex.apollogql.type.StockTransferStatus
import app.graphql2.StockTransfersQuery
import app.graphql2.StockTransfersQueryData
import l2.N_2
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.ApolloResponse

suspend fun transfersListScreenPagerLoad(
    lastLoadedPage: ApolloResponse<StockTransfersQueryData>?,
    pageSize: Int,
    transfersListViewModel: TransfersListViewModel,
): ApolloCall<StockTransfersQueryData>? {
    // The next page starts at the offset the last page ended at, as reported; the first at 0.
    val lastLoadedPageData = lastLoadedPage?.data
    // The cursor is parsed as an integer, so "40" gives offset 40; a missing or non-numeric cursor
    // falls back to 0.
    val offset = lastLoadedPageData?.stockTransfers?.pageInfo?.endCursor?.toIntOrNull() ?: 0

    // Don't send any fetch request if the list is empty, or if there are no more results
    val noData =
        lastLoadedPage != null && lastLoadedPageData?.stockTransfers?.pageInfo?.hasNextPage != true
    // On the first load lastLoadedPage is null, so a request is built; after that, a missing
    // hasNextPage counts as no more pages.
    if (noData) return null

    val selectedOutletId = transfersListViewModel.selectedOutletId
    val statuses = listOf(StockTransferStatus.OPEN)
    val openStockTransfers =
        transfersListViewModel
            .apolloClient
            .query(
                StockTransfersQuery(
                    srcOutletId =
                        if (selectedOutletId == null) {
                            N_2.f
                        } else {
                            Optional.Present(selectedOutletId)
                        },
                    statuses = if (statuses != null) Optional.Present(statuses) else N_2.f,
                    offset = offset,
                    limit = pageSize,
                ),
            )
    // NetworkFirst tries the network before the normalized cache.
    openStockTransfers.fetchPolicy(FetchPolicy.NetworkFirst)
    return openStockTransfers
}
