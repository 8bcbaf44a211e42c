/*
 * Chooses the lazy list body by type. Type 0 renders current consignment rows and adds a spacer
 * when the list is empty. Any other type renders outlet selection rows. Both branches pass null
 * keys, so items are keyed by position, and both give every row the same null content type.
 */
package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.garbenia.scanner.features.outlets.ui.outletSelectionItemContent
import countmodel.ConsignmentSummary
import kotlinx.collections.immutable.ImmutableList

fun LazyListContentBuilder(
    items: ImmutableList<ConsignmentSummary>,
    onCountItemSelected: (ConsignmentSummary) -> Unit,
    type: Int,
): LazyListScope.() -> Unit = (
    when (type) {
        0 -> ({
            // Shown only when there are no items, so the list still has one item.
            if (items.isEmpty()) item { ListSpacerItem() }
            items(
                count = items.size,
                key = null,
                contentType = ItemContentType(NoContentType, items),
                itemContent = currentConsignmentItem(items, onCountItemSelected),
            )
        })
        else -> ({
            items(
                count = items.size,
                key = null,
                contentType = ItemContentType(NoContentType, items),
                itemContent = outletSelectionItemContent(items, onCountItemSelected),
            )
        })
    }
)
