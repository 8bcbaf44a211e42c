package com.garbenia.scanner.features.count.ui.finish

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The count finish screen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
object FinishScreens {
    /** FinishScreen: [onFinish] once the count is done, [onBackPressed] on back. */
    @JvmStatic
    fun CountFinished(onFinish: Function0<*>?, onBackPressed: Function0<*>?, viewModel: InventoryCountFinishedViewModel?, composer: Composer?, changed: Int) =
        invokeComposable(composer) { FinishScreen({ onFinish?.invoke() }, { onBackPressed?.invoke() }, viewModel!!) }
}
