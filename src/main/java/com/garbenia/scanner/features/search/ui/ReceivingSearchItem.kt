/*
 * Draws one receiving line item as a full-width clickable row with its product name and display
 * image. The row's content is the overview placeholder with null for onEditClicked. A tap first
 * reports the item to onReceiveProductSelected and then calls onDismiss.
 */
package com.garbenia.scanner.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewPlaceholderContent
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import app.layout.util.ScannerUiUtils

@Composable
internal fun LazyItemScope.ReceivingSearchItem(
    items: List<LocalCountLineItem>,
    index: Int,
    onReceiveProductSelected: (LocalCountLineItem) -> Unit,
    onDismiss: () -> Unit
) {
    // The item is read by position, so index must be a valid position in items or this throws.
    val item = items[index]

    ScannerUiUtils.IconTextItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onReceiveProductSelected(item); onDismiss() }
            ),
        title = item.productName,
        imageUrl = item.displayImageUrl,
        showIcon = false,
        rowContent = {
            OverviewPlaceholderContent(item, onEditClicked = null)
        }
    )
}
