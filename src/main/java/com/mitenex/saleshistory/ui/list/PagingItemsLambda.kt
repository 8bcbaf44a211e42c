package com.mitenex.saleshistory.ui.list

import androidx.paging.compose.LazyPagingItems

/**
 * The sales list's paging callbacks, by kind: 0 counts the loaded items (the list's derived state),
 * 1 refreshes them from the first page (pull to refresh).
 */
class PagingItemsLambda(private val items: LazyPagingItems<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> items.itemCount
        else -> items.refresh()
    }
}
