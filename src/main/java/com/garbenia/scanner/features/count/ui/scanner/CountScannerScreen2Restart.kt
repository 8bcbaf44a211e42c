package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy

/** CountingScreen (CountingScreen.kt, whose facade is CountingScreenKt) as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
@Suppress("UNCHECKED_CAST")
object CountScannerScreen2 {
    @JvmStatic
    fun Content(viewModel: CountViewModel?, onComplete: Function1<*, *>?, onBackPressed: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            CountingScreen(viewModel, { id -> (onComplete as ((String) -> Any?)?)?.invoke(id) }, { onBackPressed?.invoke() })
        }

    /** SyncStateButton, composer in hand (ScannerScreenContent and CountContentComposable call it so). */
    @JvmStatic
    fun SyncStateButton(syncState: BaseSyncStrategy, onClick: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.count.ui.scanner.SyncStateButton(syncState) { s -> (onClick as ((BaseSyncStrategy) -> Any?)?)?.invoke(s) }
        }
}
