package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import app.graphql2.StockTransfer
import app.graphql2.StockTransfersQuery
import app.graphql2.StockTransfersQueryData
import app.ui.theme.AppDimens
import com.apollographql.apollo.api.Optional
import com.apollographql.compose.paging.rememberAndCollectPager
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.transfers.extractTransfersListScreenPagerResult
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import com.mitenex.apollogql.type.StockTransferStatus

/** The bar: back, the title and Add, which is enabled once a transfer is chosen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddToExistingTopBar(state: SelectOrderState, viewModel: SelectTransferViewModel, onBackPressed: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.add_to_existing_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
            }
        },
        actions = {
            TextButton(onClick = viewModel::onAddToSelectedTransfer, enabled = state.selectedOrderId != null) {
                Text(stringResource(R.string.add_to_existing_add))
            }
        },
    )
}

/**
 * The open transfers that leave the selected outlet, page by page (offset from the last page's
 * end cursor); a tap chooses one. With none, the empty message and a way to create a transfer.
 */
@Composable
internal fun TransferListContent(
    state: SelectOrderState,
    viewModel: SelectTransferViewModel,
    onRedirectToCreateTransfer: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val pagingItems = rememberAndCollectPager<StockTransfersQueryData, StockTransfer>(
        config = PagingConfig(pageSize = 10),
        appendCall = { response, limit ->
            if (response != null && response.data?.stockTransfers?.pageInfo?.hasNextPage != true) {
                null
            } else {
                viewModel.apolloClient.query(
                    StockTransfersQuery(
                        srcOutletId = Optional.Present(viewModel.selectedOutletId),
                        statuses = Optional.Present(listOf(StockTransferStatus.OPEN)),
                        offset = response?.data?.stockTransfers?.pageInfo?.endCursor?.toIntOrNull() ?: 0,
                        limit = limit,
                    ),
                )
            }
        },
        getItems = { response -> extractTransfersListScreenPagerResult(response) },
    )
    val loading = pagingItems.loadState.refresh is LoadState.Loading
    Column(Modifier.fillMaxSize().padding(contentPadding).padding(AppDimens.contentPadding)) {
        when {
            loading && pagingItems.itemCount == 0 -> CircularProgressIndicator()
            pagingItems.itemCount == 0 -> {
                EmptyState()
                TextButton(onClick = onRedirectToCreateTransfer) {
                    Text(stringResource(R.string.add_to_existing_create_transfer))
                }
            }
            else -> LazyColumn(Modifier.fillMaxWidth()) {
                items(pagingItems.itemCount) { index ->
                    val transfer = pagingItems[index]?.stockTransferListFragment ?: return@items
                    TransferItem(
                        transferNumber = transfer.transferNumber,
                        detail = transfer.destOutlet.name,
                        status = transfer.status.rawValue,
                        selected = state.selectedOrderId == transfer.id,
                        onSelected = { viewModel.selectTransfer(transfer.id, transfer.transferNumber) },
                    )
                }
            }
        }
    }
}
