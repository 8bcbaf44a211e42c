/*
 * Builds the lazy-list row renderer for purchase orders. Each row shows one order and is marked
 * selected when the state's value equals that order's number. Tapping the row runs a kind-0
 * PurchaseOrderCallback, which records that order as the selection.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mitenex.apollogql.type.PurchaseOrderStatus
import app.purchaseorders.PurchaseOrder

fun PurchaseOrderItemContent(
    items: List<PurchaseOrder>,
    viewModel: SelectPurchaseOrderViewModel,
    selectedItem: MutableState<String?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val data = items[index]
    val purchaseOrder = data.onPurchaseOrder

    PurchaseOrderListItem(
        purchaseOrderNumber = purchaseOrder.orderNumber ?: "",
        subtitle = purchaseOrder.supplier?.name,
        status = PurchaseOrderStatus.OPEN,
        outletName = purchaseOrder.outlet.name,
        selected = selectedItem.value == data.onPurchaseOrder.orderNumber,
        onSelected = remember(data, viewModel) {
            // Remembered per order and view model, so recomposition reuses the same callback.
            // selectedItem is not a key, so the state object captured first stays in use.
            PurchaseOrderCallback(
                data, 0, viewModel, selectedItem
            )
        },
    )
}
