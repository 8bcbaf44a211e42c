package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.order.graphql.PurchaseOrderListFragment

/**
 * The purchase orders to receive, one row each; a tap opens the order for receiving. Rows take taps
 * only while the user may manage purchase orders.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PurchaseOrderItems(
    lazyPagingItems: LazyPagingItems<Any>,
    onLoginRequested: () -> Unit,
    onItemClicked: (String, Boolean) -> Unit,
    isLoggedIn: Boolean,
) {
    val showOutlet = remember { mutableStateOf(false) }
    val onClick = remember(onItemClicked) {
        { order: PurchaseOrderListFragment, _: Boolean -> onItemClicked(order.id, true) }
    }
    val orders = lazyPagingItems as LazyPagingItems<PurchaseOrderListFragment>
    LazyColumn {
        items(orders.itemCount, key = orders.itemKey { it.id }) { index ->
            ReceiveListItemRenderer(index, orders, isLoggedIn, onClick, showOutlet)
        }
    }
}
