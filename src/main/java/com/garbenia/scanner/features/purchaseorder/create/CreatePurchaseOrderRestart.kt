package com.garbenia.scanner.features.purchaseorder.create

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** CreatePurchaseOrderScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object CreatePurchaseOrderScreen {
    /** The create-purchase-order screen; a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: CreatePurchaseOrderViewModel?, onBackPressed: Function0<*>?, onPurchaseOrderCreated: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderScreen(
                viewModel, { onBackPressed?.invoke() }, { id -> (onPurchaseOrderCreated as ((String) -> Unit)?)?.invoke(id) },
            )
        }
}
