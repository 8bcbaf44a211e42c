package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** EditTransferScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object EditTransferScreen {
    /** The edit-transfer screen (EditTransferScreen); a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: EditTransferViewModel?, onBackPressed: Function0<*>?, onContinuePressed: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferScreen(
                viewModel, { onBackPressed?.invoke() }, { id -> (onContinuePressed as ((Any?) -> Unit)?)?.invoke(id) },
            )
        }

    /** The product search results (SearchResultsList): catalog products and the transfer's own lines. */
    @JvmStatic
    fun SearchResultsList(onCatalogProductSelected: Function1<*, *>?, searchResult: SearchResults?, onTransferProductSelected: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.fulfillments.ui.transfers.edit.SearchResultsList(
                onCatalogProductSelected as (String) -> Unit, searchResult!!, onTransferProductSelected as (String) -> Unit,
            )
        }
}
