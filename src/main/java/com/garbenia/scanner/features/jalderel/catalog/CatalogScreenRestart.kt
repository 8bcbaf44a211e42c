package com.garbenia.scanner.features.jalderel.catalog

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** CatalogScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object CatalogScreen {
    /** The catalog screen (CatalogScreen); a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: JaldeRelImportViewModel?, onCancel: Function0<*>?, onProductAdded: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.jalderel.catalog.CatalogScreen(
                viewModel, { onCancel?.invoke() }, { params -> (onProductAdded as ((Any?) -> Unit)?)?.invoke(params) },
            )
        }
}
