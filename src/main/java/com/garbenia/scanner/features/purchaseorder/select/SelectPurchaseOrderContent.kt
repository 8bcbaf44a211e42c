/*
 * Shows the open purchase orders to pick from, choosing one of three views in order: a centred
 * progress indicator while loading, an empty state with a button that asks the caller to go to
 * creation, or a lazy list of rows. A tapped row builds PurchaseOrderArgs from its order and hands
 * them to the caller, which owns the selection.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import com.mitenex.apollogql.type.PurchaseOrderStatus

/**
 * The outlet's open purchase orders; tapping one selects it. With none, the empty state offers to
 * create a new order instead.
 */
@Composable
fun SelectPurchaseOrderContent(
    state: SelectOrderState,
    onPurchaseOrderSelected: (PurchaseOrderArgs) -> Unit,
    onRedirectToCreatePurchaseOrder: () -> Unit,
) {
    // Loading is checked first, so a list that is still empty because it is loading shows the
    // indicator rather than the offer to create an order.
    when {
        state.isLoading -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        state.purchaseOrders.isEmpty() -> Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            SelectPurchaseOrderEmptyState(state.mode)
            TextButton(onClick = onRedirectToCreatePurchaseOrder) { Text(stringResource(R.string.select_purchase_order_create)) }
        }
        else -> LazyColumn(Modifier.fillMaxSize()) {
            // Rows have no keys, so they are tracked by position; the row whose id equals
            // state.selectedOrderId is marked, and a null order number shows as blank but is
            // passed on as null.
            items(state.purchaseOrders) { row ->
                val order = row.onPurchaseOrder
                PurchaseOrderListItem(
                    purchaseOrderNumber = order.orderNumber.orEmpty(),
                    subtitle = order.supplier?.name,
                    status = PurchaseOrderStatus.OPEN,
                    outletName = order.outlet.name,
                    selected = state.selectedOrderId == order.id,
                    onSelected = { onPurchaseOrderSelected(PurchaseOrderArgs(order.orderNumber, order.id)) },
                )
            }
        }
    }
}
