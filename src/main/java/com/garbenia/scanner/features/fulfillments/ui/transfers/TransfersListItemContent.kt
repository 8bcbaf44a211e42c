/*
 * Builds the display row for the transfer at one list index and passes it, with the selection
 * callback, to c_2.l. The source and destination outlet ids are turned into names through the view
 * model.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.slf4j.helpers.c_2
import transfer.Transfer

@Composable
fun LazyItemScope.transfersListItemContent(
    index: Int,
    items: List<Transfer>,
    transfersListViewModel: TransfersListViewModel,
    onDraftTransferSelected: (String) -> Unit,
) {
    // The index must lie within items, or the lookup throws.
    val transfer = items[index]
    // The status is fixed to DRAFT for every row and is not read from the transfer.
    val stockTransferStatus = TransferListStatus.DRAFT

    c_2.l(
        TransferListDisplayItem(
            id = transfer.id,
            status = stockTransferStatus,
            transferNumber = transfer.transferNumber,
            srcOutletName = transfersListViewModel.outletNameById(transfer.srcOutletId),
            destOutletName = transfersListViewModel.outletNameById(transfer.destOutletId),
        ),
        onDraftTransferSelected,
    )
}
