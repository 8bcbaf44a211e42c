package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** CountingScreen (CountScannerScreen2.kt) as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
@Suppress("UNCHECKED_CAST")
object CountScannerScreen2 {
    @JvmStatic
    fun Content(viewModel: CountViewModel?, onComplete: Function1<*, *>?, onBackPressed: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            CountingScreen(viewModel, { id -> (onComplete as ((String) -> Any?)?)?.invoke(id) }, { onBackPressed?.invoke() })
        }
}
