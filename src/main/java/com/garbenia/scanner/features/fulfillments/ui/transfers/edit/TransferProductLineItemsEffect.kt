/*
 * Suspending effect that copies the highlight flag from the current UI events into shared state
 * and may scroll the list.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun TransferProductLineItemsEffect(
    scrollState: LazyListState,
    uiEvents: State<EditTransferUiEvents>,
    animatingLineItemBackground: MutableState<Pair<Boolean, Int>>) {
    if (uiEvents.value.animateLineItemBackground) {
        // Only the flag changes, and the pair's second value, the row index that gets highlighted,
        // is carried over unchanged.
        animatingLineItemBackground.value = true to animatingLineItemBackground.value.second
    } else {
        animatingLineItemBackground.value = false to animatingLineItemBackground.value.second
    }
    if (uiEvents.value.scrollToTop) {
        scrollState.f(0)
    }
}
