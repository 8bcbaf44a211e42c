/*
 * Loads open stock transfers page by page through an Apollo query and shows them in a
 * pull-to-refresh container. The pager uses a page size of 10, derives each request's offset from
 * the previous response's end cursor and maps responses to Result values. The refresh indicator is
 * on while pagingItems.d().a is LoadState.Loading, and ScreenContent renders the list.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.d
import androidx.paging.compose.e
import androidx.paging.a
import com.apollographql.apollo.api.Optional
import l2.a
import l2.b
import l2.c
import l2.d
import com.apollographql.apollo.s

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.m_2
import com.apollographql.apollo.exception.DefaultApolloException
import com.mitenex.apollogql.type.StockTransferStatus
import com.mitenex.saleshistory.ui.details.ScreenContent
import com.garbenia.scanner.features.fulfillments.ui.list.PagingItemsAction

import app.graphql2.StockTransfer
import graphql.StockTransfersData
import app.graphql2.StockTransfersQuery

@OptIn(ExperimentalMaterial3Api::class)
internal fun TransferListContent(
    state: MutableState<*>,
    viewModel: SelectTransferViewModel,
    onRefresh: () -> Unit,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    val pagingItems: LazyPagingItems<StockTransfer> = com.apollographql.compose.paging.b_2.a(
        PagingConfig(10),
        { response, limit ->
            // The end cursor of the previous page is the offset of the next one.
            val endCursor = (response?.c as StockTransfersData?)
                ?.stockTransfers?.pageInfo?.endCursor?.toInt() ?: 0

            // The first request has no previous response and starts at offset 0; later ones stop
            // when hasNextPage is not true.
            if (response != null) {
                val data = response.c as StockTransfersData?
                if (data?.stockTransfers?.pageInfo?.hasNextPage != true) {
                    // Returning null tells the pager there is no further page to load.
                    return@a null
                }
            }

            // A null selectedOutletId sends l2.N_2.f instead of a present source outlet, and only
            // OPEN transfers are requested. For example, a previous end cursor of 20 with limit 10
            // asks for items from offset 20.
            val call = viewModel.apolloClient.s(
                StockTransfersQuery(
                    srcOutletId = viewModel.selectedOutletId?.let { Optional.Present(it) } ?: l2.N_2.f,
                    statuses = Optional.Present(listOf(StockTransferStatus.OPEN)),
                    offset = endCursor,
                    limit = limit,
                ),
            )
            // The call is passed to m_2.c with FetchPolicy.NetworkFirst before being returned as
            // the page request.
            m_2.c(call, FetchPolicy.NetworkFirst)
            call
        },
        { response ->
            if (response.b()) {
                // The failure carries the first error's a, or null when the error list is null or
                // empty.
                Result.failure(DefaultApolloException(response.d?.firstOrNull()?.a))
            } else {
                // A response with no stockTransfers list yields an empty page rather than a
                // failure.
                val stockTransfers =
                    (response.a() as StockTransfersData).stockTransfers?.stockTransfers
                        ?: emptyList()

                Result.success(stockTransfers)
            }
        },
    )

    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the content enters composition, not on each
        // recomposition.
        pagingItems.e()
    }

    androidx.compose.material3.pulltorefresh.b_2.a(
        pagingItems.d().a is LoadState.Loading,
        PagingItemsAction(pagingItems, 1),
        androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.o0_2.c,
            contentPadding,
        ),
    ) {
        // The trailing 5 and 0 are passed through to ScreenContent and its invocation unchanged.
        ScreenContent(pagingItems, onRefresh, contentPadding, viewModel, state, 5)
            .invoke(this, currentComposer, 0)
    }
}
