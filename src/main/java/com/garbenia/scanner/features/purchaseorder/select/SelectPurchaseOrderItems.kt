package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.invokeComposable
import app.purchaseorders.PurchaseOrder

// The purchase order selection list's items in the compiled shape its list builder (DispatchLambda kind 13) uses:
// items(purchaseOrders) { … } as key-less, one content type, a row per order.

/** Every order has the same (null) content type. */
typealias SelectPurchaseOrderItemsDefault1 = DefaultContentType

/** The content type of the order at an index. */
typealias SelectPurchaseOrderItemsDefault3<T> = ContentTypeByIndex<T>

/** The row of the order at an index, marked when it is the selected one; a tap selects it. */
class SelectPurchaseOrderItemsDefault4(
    private val items: List<PurchaseOrder>,
    private val viewModel: SelectPurchaseOrderViewModel,
    private val selectedItem: MutableState<String?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        invokeComposable(composer) { PurchaseOrderItemContent(items, viewModel, selectedItem)(scope, index) }
}
