/*
 * Supplies the per-index row lambdas that lazy lists use for paged data: remote stock transfers,
 * transfers to receive, and picklist actions. Each lambda reads its item from LazyPagingItems by
 * index, which also lets paging fetch more items as the list nears its end. The first two lambdas
 * skip entries that are still null because they are not loaded yet; the fulfillment lambda passes
 * them on.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.list.ElementItem
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListItem
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistActionBase
import app.ui.components.ListDivider
import app.order.graphql.StockTransferListFragment
import listrow.ListRow
import org.slf4j.helpers.c_2
import app.graphql2.StockTransfer
import theme.Dimens

object TransfersListItems {

    fun transferItem(
        pagingItems: LazyPagingItems<StockTransfer>,
        onTransferClick: (StockTransfer, String) -> Unit,
    ): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val transfer = pagingItems[index]
        if (transfer != null) {
            val sfra = transfer.stockTransferListFragment
            // Every remote transfer is shown with status OPEN whatever its data holds, and a click
            // hands back both the paged transfer and the id the row reports.
            val item = TransferListDisplayItem(
                id = sfra.id,
                status = TransferListStatus.OPEN,
                transferNumber = sfra.transferNumber,
                srcOutletName = sfra.srcOutlet.name,
                destOutletName = sfra.destOutlet.name,
            )
            c_2.l(item) { id -> onTransferClick(transfer, id) }
        }
    }

    fun receiveTransferItem(
        pagingItems: LazyPagingItems<StockTransferListFragment>,
        onTransferClick: (String, String) -> Unit,
    ): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val transfer = pagingItems[index]
        if (transfer != null) {
            // The title is the transfer number and the subtitle has the source and destination
            // outlet names formatted into it, and a padded divider follows each loaded row.
            val subtitle = stringResource(R.string.transfer_outlets_from_to, transfer.srcOutlet.name, transfer.destOutlet.name)
            ListRow(
                transfer.transferNumber,
                null,
                subtitle,
                null,
                { onTransferClick(transfer.id, transfer.transferNumber) },
            )
            ListDivider(Modifier.padding(horizontal = Dimens.dividerHorizontalPadding))
        }
    }

    /**
     * Unlike the other two, this lambda still passes a null action (one not yet loaded) to
     * FulfillmentListItem. The next-item flag only checks the already loaded snapshot. With 4
     * loaded items, index 3 has no next entry and gets false, while index 1 gets true only if item
     * 2 is an ElementItem.
     */
    fun fulfillmentItem(
        pagingItems: LazyPagingItems<PicklistActionBase>,
        onItemClick: (Any?) -> Unit,
    ): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val action = pagingItems[index]
        val loadedItems = pagingItems.itemSnapshotList
        // True when the following loaded item is an ElementItem
        val nextItem = if (index + 1 < loadedItems.size) loadedItems[index + 1] is ElementItem else false
        FulfillmentListItem(
            Modifier.animateItem(),
            nextItem,
            action,
            onItemClick,
        )
    }

    /**
     * The item lambda as the lists' compiled callers build it, `TransfersListItems(pagingItems, onClick, kind)`: kind 2
     * (the only one called) is [fulfillmentItem].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    operator fun invoke(pagingItems: LazyPagingItems<*>, onClick: (Any?) -> Any?, kind: Int): @Composable LazyItemScope.(index: Int) -> Unit =
        fulfillmentItem(pagingItems as LazyPagingItems<PicklistActionBase>) { onClick(it) }
}
