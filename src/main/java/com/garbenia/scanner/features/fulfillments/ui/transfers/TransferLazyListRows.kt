package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.graphql2.StockTransfer
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import org.slf4j.helpers.c_2
import transfer.Transfer

// The rows TransferLazyListBuilder puts in its lists.

/** The packing list's state as the list builder names it: the transfer and its line items. */
typealias ActionState = StockTransferCount

/** One packed line: its product and packed/expected counts, flagged once the packing was checked. */
@Composable
internal fun itemContent(
    index: Int,
    item: LocalCountLineItem,
    actionState: ActionState,
    viewModel: PackingViewModel,
    state: MutableState<*>,
    onItemChange: MutableState<*>,
    onEvent: MutableState<*>,
) {
    val uiState by viewModel.transferSummaryUiState.collectAsStateWithLifecycle()
    TransferItemRow(item = item, packingState = uiState.packingState)
}

/** The row above the transfers: a spinner while the first page loads. */
@Composable
internal fun LazyItemScope.StatusItem(pagingItems: LazyPagingItems<Any>) {
    if (pagingItems.loadState.refresh is LoadState.Loading) {
        TransfersListPlaceholders.loadingItem(this)
    }
}

/** A draft kept on this device: shown as a draft with its outlets' names; a tap opens it by id. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun itemRow(item: Any?, viewModel: TransfersListViewModel, onDraftClick: Function1<*, *>) {
    val transfer = item as Transfer
    c_2.l(
        TransferListDisplayItem(
            id = transfer.id,
            status = TransferListStatus.DRAFT,
            transferNumber = transfer.transferNumber,
            srcOutletName = viewModel.outletNameById(transfer.srcOutletId),
            destOutletName = viewModel.outletNameById(transfer.destOutletId),
        ),
        onDraftClick as (String) -> Unit,
    )
}

/** A transfer from the paged list, as the transfers tab shows it. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.pagingRow(pagingItems: LazyPagingItems<Any>, index: Int, onEvent: Function2<*, *, *>) {
    TransfersListItems.transferItem(
        pagingItems as LazyPagingItems<StockTransfer>,
        onEvent as (StockTransfer, String) -> Unit,
    )(this, index)
}
