/*
 * Triggers a refresh of the paged transfers list through its LazyPagingItems.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.paging.compose.LazyPagingItems

suspend fun transfersListScreenPagerRefresh(pagerState: LazyPagingItems<*>) {
    pagerState.refresh()
}
