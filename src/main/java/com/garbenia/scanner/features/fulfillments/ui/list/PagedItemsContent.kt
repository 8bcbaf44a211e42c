package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.theme.AppDimens

/**
 * The paged fulfilments as a lazy list (kind 14, a compiled list body): one row per loaded item with its order
 * number (its id when it has none) and customer; a tap hands the item and its index to onItemClick.
 */
class PagedItemsContent(
    private val kind: Int,
    private val pagingItems: LazyPagingItems<*>,
    private val onItemClick: Function2<*, *, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(pagingItems.itemCount) { index ->
            val item = pagingItems[index] as FulfillmentItem? ?: return@items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        @Suppress("UNCHECKED_CAST")
                        (onItemClick as (Any?, Any?) -> Any?).invoke(item, index)
                    }
                    .padding(AppDimens.HorizontalPadding),
            ) {
                Text(item.orderNumber ?: item.id, style = MaterialTheme.typography.titleMedium)
                item.customerName?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
            HorizontalDivider()
        }
    }
}
