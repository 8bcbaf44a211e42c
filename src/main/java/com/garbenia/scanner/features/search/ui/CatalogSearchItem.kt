/*
 * Draws one catalog search result as a full-width clickable row in a lazy list. The row shows the
 * fragment's title, thumbnail and product row content. A tap first hands the product to
 * onCatalogProductSelected and then calls onDismiss, in that order.
 */
package com.garbenia.scanner.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.thumbnailUrl
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.fulfillments.ui.transfers.ProductRowContent
import app.layout.util.ScannerUiUtils
import app.inventory.ReceiveProductFragment

@Composable
internal fun LazyItemScope.CatalogSearchItem(
    items: List<ReceiveProductFragment>,
    index: Int,
    onCatalogProductSelected: (ReceiveProductFragment) -> Unit,
    onDismiss: () -> Unit
) {
    // The item is read by position, so index must be a valid position in items or this throws.
    val item = items[index]
    ScannerUiUtils.IconTextItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onCatalogProductSelected(item); onDismiss() }
            ),
        title = item.titleOrDefault(),
        imageUrl = item.thumbnailUrl(),
        showIcon = false,
        rowContent = { ProductRowContent(item) }
    )
}
