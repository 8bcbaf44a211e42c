/*
 * Suspends until the pager jumps, without animation, to the page index fixed at construction.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPage(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
