/*
 * Builds lazy list content in one of two modes chosen by the public constructor used: kind 0 for
 * the packing screen and kind 1 for the transfers list. The arguments are kept as loosely typed
 * fields and cast back in invoke, so each branch relies on kind matching the constructor that
 * stored them. The private primary constructor keeps callers from mixing the two.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

class TransferLazyListBuilder private constructor(
        private val kind: Int,
        private val state: MutableState<*>,
        private val items: Any?,
        private val viewModel: ViewModel,
        private val onItemChange: Any?,
        private val onEvent: Any?,
) : (LazyListScope) -> Unit {

    /**
     * Transfers list mode: the paging items are stored as items, and the event callback is a
     * two-argument function.
     */
    constructor(
            state: MutableState<*>,
            pagingItems: LazyPagingItems<*>,
            viewModel: TransfersListViewModel,
            onItemChange: Function1<*, *>,
            onEvent: Function2<*, *, *>,
    ) : this(1, state, pagingItems, viewModel, onItemChange, onEvent)

    /**
     * Packing mode: the ActionState is stored as items, and both callback slots hold MutableState
     * values.
     */
    constructor(
            actionState: ActionState,
            viewModel: PackingViewModel,
            state: MutableState<*>,
            onItemChange: MutableState<*>,
            onEvent: MutableState<*>,
    ) : this(0, state, actionState, viewModel, onItemChange, onEvent)

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val actionState = items as ActionState
                val list = actionState.lineItems
                // Emits one row per line item, passing its index together with the whole action
                // state and the shared states.
                scope.itemsIndexed(list) { index, item ->
                    itemContent(
                            index,
                            item,
                            actionState,
                            viewModel as PackingViewModel,
                            state,
                            onItemChange as MutableState<*>,
                            onEvent as MutableState<*>
                    )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pagingItems = items as LazyPagingItems<Any>
                // A status item comes first, then the rows already held in state, whose value must
                // be a List, then one row per paging slot, keyed and typed by the paging library
                // helpers.
                scope.item { StatusItem(pagingItems) }
                val list = state.value as List<*>
                scope.items(list) { item ->
                    itemRow(
                            item,
                            viewModel as TransfersListViewModel,
                            onItemChange as Function1<*, *>
                    )
                }
                scope.items(
                        pagingItems.itemCount,
                        pagingItems.itemKey(),
                        pagingItems.itemContentType()
                ) { pagingRow(pagingItems, it, onEvent as Function2<*, *, *>) }
            }
        }
    }
}
