package androidx.compose.foundation.pager

/** PagerState's current page under its shrunk name j(). */
fun PagerState.j(): Int = currentPage
