package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.paging.compose.LazyPagingItems

/** An action on a paged list, by [kind]: 1 loads the list again from its first page (pull to refresh). */
class PagingItemsAction(private val items: LazyPagingItems<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> items.refresh()
            else -> throw IllegalStateException("PagingItemsAction kind $kind is not written yet")
        }
    }
}
