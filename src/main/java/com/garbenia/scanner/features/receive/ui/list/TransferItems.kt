/*
 * Lists paged stock transfers in a LazyColumn keyed by transfer id. Each loaded transfer is a
 * clickable row showing its number, its upper-cased status and a line built from the source and
 * destination outlet names. A tap passes the transfer's id and false to onItemClicked.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.order.graphql.StockTransferListFragment
import components.ClickableTitleRow
import com.garbenia.scanner.R

/** The stock transfers to receive, one row each; a tap opens the transfer for receiving. */
@Composable
internal fun TransferItems(
    lazyPagingItems: LazyPagingItems<Any>,
    onItemClicked: (String, Boolean) -> Unit,
    onLoginRequested: () -> Unit,
) {
    LazyColumn {
        // The key lambda casts every loaded item to StockTransferListFragment, so the paging
        // source must yield only that type.
        items(lazyPagingItems.itemCount, key = lazyPagingItems.itemKey { (it as StockTransferListFragment).id }) { index ->
            val transfer = lazyPagingItems[index] as StockTransferListFragment? ?: return@items
            // Reached only for loaded items, because a null placeholder returns from the item
            // lambda first and its slot stays empty until its page arrives.
            ClickableTitleRow(
                transfer.transferNumber,
                transfer.status.name.uppercase(),
                stringResource(R.string.purchase_order_name, transfer.srcOutlet.name, transfer.destOutlet.name),
                "",
            ) { onItemClicked(transfer.id, false) }
        }
    }
}
