/*
 * Draws one outlet-list row for the given index, with its selected state taken from the item, and
 * then a full-width divider below it.
 */
package com.garbenia.scanner.features.outlets.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.util.UiHelpers

@Composable
fun LazyItemScope.OutletSelectionItemContent(
    index: Int,
    items: List<SelectionState>,
    onOutletSelected: (String?) -> Unit
) {
    // The index must be within items, or this lookup throws.
    val item = items[index]
    OutletSelectItem(
        item = item,
        onOutletSelected = onOutletSelected,
        isSelected = item.isSelected
    )
    UiHelpers.FullWidthDivider()
}
