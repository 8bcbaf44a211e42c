/*
 * Suspends until the pager jumps, without animation, one page past its current page.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.pager.PagerState

internal class ScrollToNextPage(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
