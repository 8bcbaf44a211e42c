/*
 * Launches a coroutine in the captured scope that runs ScrollToPreviousPage on the pager state
 * when caseId is 0, and ScrollToNextPage for any other value. invoke returns Unit at once, without
 * waiting for the scroll.
 */
package com.mitenex.lightbox.ui.standard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPagerAction(
    val captureC: CoroutineScope,
    val captureB: androidx.compose.foundation.pager.PagerState,
    val caseId: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // A new scroll object is built inside each launched coroutine.
                val block: suspend CoroutineScope.() -> Unit = { ScrollToPreviousPage(captureB)() }
                @Suppress("UNCHECKED_CAST")
                captureC.launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                val block: suspend CoroutineScope.() -> Unit = { ScrollToNextPage(captureB)() }
                @Suppress("UNCHECKED_CAST")
                captureC.launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
