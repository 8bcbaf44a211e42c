package androidx.compose.foundation.pager

/** Shrunk name of PagerState; j() is its current page. */
typealias b_2 = PagerState

fun PagerState.j(): Int = currentPage
