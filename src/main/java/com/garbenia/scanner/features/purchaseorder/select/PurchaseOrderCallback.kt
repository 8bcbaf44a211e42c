/*
 * Runs one of three tap actions, chosen by kind, after casting the untyped arguments to the types
 * that kind expects. Kind 0 marks a purchase order as selected in both the Compose state and the
 * view model's UI state. Every other kind passes the view model argument to the target function
 * and then runs the fourth argument as a callback.
 */
package com.garbenia.scanner.features.purchaseorder.select

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import app.inventory.ReceiveProductFragment
import app.purchaseorders.PurchaseOrder

class PurchaseOrderCallback(val target: Any?, val kind: Int, val viewModel: Any?, val selectedItemState: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val order = (target as PurchaseOrder).onPurchaseOrder
                (selectedItemState as MutableState<String?>).value = order.orderNumber
                val vm = viewModel as SelectPurchaseOrderViewModel
                val uiState = vm.uiState

                // Retries until compareAndSet succeeds, so an update made to uiState between the
                // read and the write is not lost.
                while (true) {
                    val prev = uiState.value
                    val newValue = prev.copy(
                        selectedOrderId = order.id,
                        selectedOrderNumber = order.orderNumber
                    )
                    if (uiState.compareAndSet(prev, newValue)) break
                }
            }

            1 -> {
                (target as (ReceiveProductFragment) -> Unit).invoke(viewModel as ReceiveProductFragment)
                (selectedItemState as () -> Unit).invoke()
            }

            else -> {
                (target as (LocalCountLineItem) -> Unit).invoke(viewModel as LocalCountLineItem)
                (selectedItemState as () -> Unit).invoke()
            }
        }
    }
}
