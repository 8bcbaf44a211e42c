package lambdas

import appbar.AppBarAction
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderArgs
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderSelection
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel

/**
 * An app bar click chosen by [kind]: 25 adds to the transfer chosen on the add-to-existing screen, 27 hands on the
 * purchase order chosen on the select screen (nothing while none is chosen); the others (1, 2, 19) run the
 * AppBarAction held in [target].
 */
class ActionLambda(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> (target as SelectTransferViewModel).onAddToSelectedTransfer()
            27 -> {
                val viewModel = target as SelectPurchaseOrderViewModel
                val state = viewModel.uiState.value
                val id = state.selectedOrderId ?: return
                viewModel.selectedPurchaseOrder.value = OneShotValue(PurchaseOrderSelection(PurchaseOrderArgs(state.selectedOrderNumber, id)))
            }
            else -> (target as AppBarAction).onClick()
        }
    }
}
