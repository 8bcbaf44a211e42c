package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.graphql2.StockTransfer
import app.order.graphql.StockTransferListFragment
import transfer.Transfer

/**
 * The transfers tab's rows: the local drafts first, then the open transfers page by page, with a
 * spinner while a page loads and the empty message when there is neither.
 */
@Composable
internal fun TransfersList(
    transfers: List<Transfer>,
    pagerState: LazyPagingItems<StockTransfer>,
    viewModel: TransfersListViewModel,
    onOutletClick: (StockTransferListFragment) -> Unit,
    onTransferClick: (StockTransfer, String) -> Unit,
    onDraftClick: (String) -> Unit,
) {
    val transferRow = TransfersListItems.transferItem(pagerState, onTransferClick)
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(transfers.size) { index ->
            transfersListItemContent(index, transfers, viewModel, onDraftClick)
        }
        items(pagerState.itemCount) { index -> transferRow(index) }
        val loading = pagerState.loadState.refresh is LoadState.Loading || pagerState.loadState.append is LoadState.Loading
        if (loading) {
            item { TransfersListPlaceholders.loadingItem(this) }
        } else if (transfers.isEmpty() && pagerState.itemCount == 0) {
            item { TransfersListPlaceholders.emptyState(this) }
        }
    }
}
