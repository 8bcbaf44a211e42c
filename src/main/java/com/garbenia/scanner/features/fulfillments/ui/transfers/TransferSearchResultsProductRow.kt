/*
 * Renders one transfer line item as a row in a lazy search-results list. It takes the item at the
 * given index, animates placement changes, titles the row by display name or, when that is null,
 * by name, and builds the click handler from the selection callback and that item.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.IconTextItem
import com.garbenia.scanner.features.addproduct.ui.input.SingleArgumentThunk
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewPlaceholderContent
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

@Composable
internal fun LazyItemScope.TransferSearchResultsProductRow(
    items: List<LocalCountLineItem>,
    index: Int,
    onTransferProductSelected: (LocalCountLineItem) -> Unit,
) {
    val item = items[index]
    val modifier = Modifier.animateItem()
    // Keyed on both the callback and the item, so recompositions reuse the handler and rebuild it
    // only when either changes.
    val onClick = remember(onTransferProductSelected, item) {
        SingleArgumentThunk(onTransferProductSelected, item, 2)
    }
    IconTextItem(
        modifier = modifier.clickable(onClick = onClick).fillMaxWidth(),
        title = item.displayName ?: item.name,
        thumbnailUrl = item.thumbnailUrl(),
        content = rememberComposableLambda(1266789128, true, OverviewPlaceholderContent(item, 1)),
    )
}
