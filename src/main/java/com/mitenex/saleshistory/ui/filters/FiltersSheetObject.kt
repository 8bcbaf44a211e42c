package com.mitenex.saleshistory.ui.filters

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The sales filters sheet as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
internal object FiltersSheet {
    @JvmStatic
    fun Content(viewModel: SaleFiltersViewModel?, onCancel: Function0<*>?, onFiltersApplied: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.mitenex.saleshistory.ui.filters.FiltersSheet(viewModel!!, { onCancel?.invoke() }, { onFiltersApplied?.invoke() })
        }
}
