package actions

import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel

/**
 * A click action chosen by [kind]: 26 asks the create-purchase-order view model held in [target] to create the
 * order; any other kind runs [target] as a plain callback.
 */
class ActionLambda(val target: Any, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            26 -> (target as CreatePurchaseOrderViewModel).onCreateRequested()
            else -> (target as () -> Unit).invoke()
        }
    }
}
