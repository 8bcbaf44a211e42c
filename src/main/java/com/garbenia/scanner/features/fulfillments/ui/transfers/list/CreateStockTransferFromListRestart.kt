package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** CreateStockTransferFromListScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object CreateStockTransferFromListScreen {
    /** The create-transfer-from-list screen; a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: CreateStockTransferFromListViewModel?, onBackPressed: Function0<*>?, onTransferCreated: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListScreen(
                viewModel, { onBackPressed?.invoke() }, { id -> (onTransferCreated as ((String) -> Unit)?)?.invoke(id) },
            )
        }
}
