/*
 * On true it sets the view model message to the line item's productId and launches a coroutine in
 * coroutineScope that calls j(index) on listState. On false it clears the message with null.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.lazy.LazyListState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Selects the line item and scrolls the list to it, or clears the selection.
class CountScrollToggleHandler(
    val countViewModel: CountViewModel,
    val localCountLineItem: LocalCountLineItem,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val index: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        if (selected) {
            countViewModel.setMessage(localCountLineItem.productId)
            // setMessage runs synchronously first, and the listState call runs later in the
            // launched coroutine. invoke returns without waiting for it.
            coroutineScope.launch {
                listState.j(index)
            }
        } else {
            countViewModel.setMessage(null)
        }
    }
}
