/*
 * Applies the current UI events to the list. It sets the highlight flag and, when an index is
 * present, animates a scroll to it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun animateLineItemScroll(
    uiEvents: State<UIEvents>,
    animatingLineItemBackground: MutableState<Pair<Boolean, Int>>,
    listState: LazyListState,
) {
    // Only the flag is rewritten. The row index kept in second stays as it was.
    animatingLineItemBackground.value = if (uiEvents.value.animateFirstLineItemBackground) {
        Pair(true, animatingLineItemBackground.value.second)
    } else {
        Pair(false, animatingLineItemBackground.value.second)
    }

    // A null index leaves the scroll position unchanged.
    uiEvents.value.animateLineItemScrollToIndex?.let {
        listState.animateScrollToItem(it.toInt())
    }
}
