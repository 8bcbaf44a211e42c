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
}
