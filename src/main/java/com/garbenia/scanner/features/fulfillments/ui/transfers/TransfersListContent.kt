/*
 * Builds the transfers screen body as a lambda that takes the scaffold padding. It sets up a
 * GraphQL pager of stock transfers, ten per page, and collects the locally stored transfers from
 * the view model. When showList is true it shows both in a pull-to-refresh list; otherwise it
 * shows a failure view whose button calls onRetry. The pager is remembered before the branch, so
 * it exists even while the failure view is shown, but it only loads when the list branch asks it
 * to refresh.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import com.apollographql.compose.paging.rememberAndCollectPager
import com.garbenia.scanner.R
import app.order.graphql.StockTransferListFragment
import io.ktor.util.pipeline.h_2
import app.graphql2.StockTransfer
import app.graphql2.StockTransfersQueryData

object TransfersListContent {

    /**
     * Callers invoke the object like a function, and this call composes nothing itself. The
     * callbacks are captured by the returned lambda and only forwarded to TransfersList or to the
     * retry action.
     */
    operator fun invoke(
        viewModel: TransfersListViewModel,
        showList: Boolean,
        onRetry: () -> Unit,
        onOutletClick: (StockTransferListFragment) -> Unit,
        onTransferClick: (StockTransfer, String) -> Unit,
        onDraftClick: (String) -> Unit,
    ): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val pagerState = rememberAndCollectPager<StockTransfersQueryData, StockTransfer>(
            config = PagingConfig(pageSize = 10),
            appendCall = { response, pageSize ->
                // Returns null to end paging once a response reports no next page. The first load
                // has a null response, so it always starts from the beginning.
                transfersListScreenPagerLoad(response, pageSize, viewModel)
            },
            // A response with errors fails the page load.
            getItems = { response -> extractTransfersListScreenPagerResult(response) },
        )
        val transfers by viewModel.transfers.collectAsStateWithLifecycle(emptyList())

        if (showList) {
            // Keyed on Unit, the refresh fires once each time the list branch enters composition,
            // so switching showList from false back to true loads the first page again.
            LaunchedEffect(Unit) {
                pagerState.refresh()
            }

            // The pull indicator follows only the pager's refresh load, so appending more pages at
            // the end of the list does not show it.
            val isRefreshing = pagerState.loadState.refresh is LoadState.Loading

            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { pagerState.refresh() },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                TransfersList(
                    transfers = transfers,
                    pagerState = pagerState,
                    viewModel = viewModel,
                    onOutletClick = onOutletClick,
                    onTransferClick = onTransferClick,
                    onDraftClick = onDraftClick,
                )
            }
        } else {
            h_2.b(
                stringResource(R.string.awesome_failed),
                stringResource(R.string.error_loading_transfers),
                painterResource(R.drawable.ic_load_failed),
                stringResource(R.string.retry),
                { onRetry() },
            )
        }
    }
}
