/*
 * Suspends until the pager jumps, without animation, to the page before its current one.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPreviousPage(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pagerState.currentPage - 1)
    }
}
