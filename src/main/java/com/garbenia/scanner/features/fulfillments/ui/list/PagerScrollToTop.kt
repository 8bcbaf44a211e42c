/*
 * Suspending callback that takes a coroutine scope; each run calls e on the held LazyPagingItems
 * and ignores the scope itself.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.e
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToTop(
    private val pagerState: LazyPagingItems<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pagerState.e()
    }
}
