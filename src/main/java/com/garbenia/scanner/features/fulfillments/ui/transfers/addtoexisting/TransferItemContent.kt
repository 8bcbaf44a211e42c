/*
 * Builds the row renderer for one paged stock transfer, showing its number, outlets and whether it
 * is the selected one.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.a

import app.graphql2.StockTransfer

internal fun TransferItemContent(
    pagingItems: LazyPagingItems<StockTransfer>,
    viewModel: SelectTransferViewModel,
    selectedIdState: MutableState<String?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val stockTransfer = pagingItems.a(index)
    if (stockTransfer != null) {
        val transfer = stockTransfer.stockTransferListFragment
        // Only the row whose transfer id equals selectedIdState.value is marked selected; a null
        // selection marks none.
        TransferItem(
            transferNumber = transfer.transferNumber,
            sourceOutlet = transfer.srcOutlet.name,
            destinationOutlet = transfer.destOutlet.name,
            isSelected = selectedIdState.value == transfer.id,
            onClick = remember(stockTransfer, viewModel) {
                // Remembered per stockTransfer and viewModel, so recomposition reuses the handler
                // until either changes.
                androidx.room.a_2(stockTransfer, 8, viewModel, selectedIdState)
            },
        )
    }
}
