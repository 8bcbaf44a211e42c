package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.paging.compose.c_2
import androidx.paging.compose.e
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToTop(
    private val pagerState: c_2<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the caller until pagerState.e() returns, without launching a new coroutine.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pagerState.e()
    }
}
