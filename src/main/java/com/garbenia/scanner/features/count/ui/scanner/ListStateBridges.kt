package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.lazy.LazyListState

/** LazyListState.scrollToItem under the shrunk name the count list's selection calls (`f` is the animated scroll). */
internal suspend fun LazyListState.j(index: Int) = scrollToItem(index)
