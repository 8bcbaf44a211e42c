package com.garbenia.scanner.features.count.ui.finish

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The count finish screen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
object FinishScreens {
    /** FinishScreen: [onFinish] once the count is done, [onBackPressed] on back. */
    @JvmStatic
    fun CountFinished(onFinish: Function0<*>?, onBackPressed: Function0<*>?, viewModel: InventoryCountFinishedViewModel?, composer: Composer?, changed: Int) =
        invokeComposable(composer) { FinishScreen({ onFinish?.invoke() }, { onBackPressed?.invoke() }, viewModel!!) }

    /** The finish screen's switch card as its restart lambda (app.actions.DialogContentLambda kind 1) calls it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ToggleSection(enabled: Boolean, onChanged: Function1<*, *>, composer: Composer?, changed: Int) =
        invokeComposable(composer) { ToggleSection(enabled, onChanged as (Boolean) -> Unit) }
}
