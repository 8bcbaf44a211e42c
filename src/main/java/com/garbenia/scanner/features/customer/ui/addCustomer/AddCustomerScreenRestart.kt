package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** AddCustomerScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
internal object AddCustomerScreen {
    /** The add-customer screen (AddCustomerScreen); a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: AddCustomerViewModel?, onBackPressed: Function0<*>?, onCustomerCreated: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerScreen(
                viewModel, { onBackPressed?.invoke() }, { onCustomerCreated?.invoke() },
            )
        }
}
