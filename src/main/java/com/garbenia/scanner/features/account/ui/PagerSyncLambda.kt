package com.garbenia.scanner.features.account.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pages.DetailPage

/** [arity] 0 opens the detail page; any other value returns to the first page. */
class PagerSyncLambda(
    val receiver0: CoroutineScope,
    val capture0: MutableState<DetailPage?>,
    val capture1: PagerState,
    val arity: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.arity) {
            0 -> {
                // The detail page is set before the scroll starts, so page 1 has content as it
                // slides in.
                this.capture0.value = DetailPage
                this.receiver0.launch { capture1.animateScrollToPage(1) }
            }
            else -> {
                // The detail page is cleared once the scroll back to page 0 has finished.
                this.receiver0.launch {
                    capture1.animateScrollToPage(0)
                    capture0.value = null
                }
            }
        }

    }
}
