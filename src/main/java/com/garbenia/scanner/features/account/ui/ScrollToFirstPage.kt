/*
 * Jumps the pager to page index 0 at once, without animation.
 */
package com.garbenia.scanner.features.account.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(pagerState: PagerState) = pagerState.scrollToPage(0)
