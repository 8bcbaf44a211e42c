package com.garbenia.scanner.features.login.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable


/** LoginScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object LoginScreen {
    /** The login screen (LoginScreen); a null view model comes from Hilt. */
    @JvmStatic
    fun Content(viewModel: LoginViewModel?, onMultipleOutletsDetected: Function0<*>?, onFinish: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.login.ui.LoginScreen(viewModel, { onMultipleOutletsDetected?.invoke() }, { onFinish?.invoke() })
        }
}
