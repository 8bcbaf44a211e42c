package com.garbenia.scanner

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The lightbox's effect on the latest hardware scan, under the name the compiled window content builds it by: a
 * non-empty code closes the window (BarcodeFinishAction).
 */
internal class `LightboxActivity$onCreate$1$1$1`(
    private val activity: LightboxActivity,
    private val barcodeState: State<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BarcodeFinishAction(activity, barcodeState).run(scope)
    }
}
