/*
 * Consumes one pending scroll command, scrolls the list to that product, expands it, and
 * highlights it briefly.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garbenia.scanner.core.shared.util.OneShotValue
import kotlinx.coroutines.delay

internal suspend fun browseLayoutScrollEffect(
    events: State<OneShotValue<ProductScrollTarget>?>,
    scrollState: LazyListState,
    animatedIndex: MutableState<Int?>,
    expandedItem: MutableState<String?>,
) {
    val event = events.value ?: return
    // take() yielding null means the command was already consumed, so nothing happens.
    when (val command = event.take() ?: return) {
        is ProductScrollTarget -> {
            animatedIndex.value = command.index
            expandedItem.value = command.productId
            // This suspends until the scroll animation ends, so the 400 ms delay counts from
            // arrival.
            scrollState.animateScrollToItem(command.index)
            delay(400L)
            // Only the highlight is cleared; the product stays expanded.
            animatedIndex.value = null
        }
    }
}
