/*
 * Launches a coroutine in captureD that runs ScrollToPage with the pager state and captureC,
 * returning Unit before the scroll finishes.
 */
package com.mitenex.lightbox.ui.standard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(
    val captureD: CoroutineScope,
    val captureB: androidx.compose.foundation.pager.PagerState,
    val captureC: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        val block: suspend CoroutineScope.() -> Unit = { ScrollToPage(captureB, captureC)() }
        @Suppress("UNCHECKED_CAST")
        captureD.launch(block = block as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
