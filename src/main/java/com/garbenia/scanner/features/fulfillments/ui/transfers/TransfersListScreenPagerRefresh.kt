package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.paging.compose.c_2

/**
 * Suspends the caller until the call on the pager finishes.
 */
suspend fun transfersListScreenPagerRefresh(pagerState: c_2<*>) {
    pagerState.refresh()
}
