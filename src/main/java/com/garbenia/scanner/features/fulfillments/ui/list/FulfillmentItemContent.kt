/*
 * Renders one lazy-list row: given an item scope and an index, it takes the picklist action at
 * that index and builds a FulfillmentListItem that reports selection through the callback.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FulfillmentItemContent(
    private val items: List<PicklistActionBase>,
    private val itemsInlined: List<*>,
    private val onPicklistSelected: (PicklistActionBase) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for items; itemsInlined is read separately, one entry ahead.
        val item = items[index]
        FulfillmentListItem(
            modifier = LazyItemScope.b(scope, Modifier),
            // The divider is shown only when the next entry is an ElementItem.
            showDivider = index + 1 < itemsInlined.size && itemsInlined[index + 1] is ElementItem,
            item = item,
            onPicklistSelected = onPicklistSelected
        )
    }
}
