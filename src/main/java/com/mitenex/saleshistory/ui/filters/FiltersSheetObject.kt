package com.mitenex.saleshistory.ui.filters

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * The sales filters sheet as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand: the
 * sheet of SaleFiltersScreenKt.kt ([FiltersSheet]) on the view model, cancel and apply handed on.
 */
internal object FiltersSheet {
    @JvmStatic
    fun Content(viewModel: SaleFiltersViewModel?, onCancel: Function0<*>?, onFiltersApplied: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            FiltersSheet(viewModel!!, { onCancel?.invoke() }, { onFiltersApplied?.invoke() })
        }

    /** The same, as the filters route's content (app.navigation.routes.ComposeScreenLambda kind 0) calls it: `FiltersSheet(…, composer, 0)`. */
    operator fun invoke(viewModel: SaleFiltersViewModel?, onCancel: Function0<*>?, onFiltersApplied: Function0<*>?, composer: Composer?, changed: Int) =
        Content(viewModel, onCancel, onFiltersApplied, composer, changed)
}
