/*
 * Renders one summary list row: a spacer of list-item spacing height, then the line at the given
 * index drawn with the packing state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import theme.Dimens

@Composable
internal fun LazyItemScope.TransferSummaryLineRow(
    items: List<LocalCountLineItem>,
    index: Int,
    packingState: PackingState,
) {
    val item = items[index]
    // Placed before the line, so a gap also precedes the first row.
    Spacer(Modifier.height(Dimens.listItemSpacing))
    TransferSummaryLineItem(item, packingState)
}
