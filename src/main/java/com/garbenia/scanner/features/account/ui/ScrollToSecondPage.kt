/*
 * Jumps the pager to page index 1 at once, without animation.
 */
package com.garbenia.scanner.features.account.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSecondPage(pagerState: PagerState) = pagerState.scrollToPage(1)
