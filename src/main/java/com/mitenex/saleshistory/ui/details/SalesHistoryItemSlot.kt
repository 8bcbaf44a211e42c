/*
 * Renders one sale line item as a lazy-list entry, as a row with a divider under it inside a
 * padded column. Items are looked up by position in a fixed list.
 */
package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import app.ui.util.ListDivider
import sale.SalesHistoryLineItem

class SalesHistoryItemSlot(
    val items: List<SalesHistoryLineItem>
) {
    /**
     * The lazy list supplies the index, and it is read straight from items, so it must be below
     * items.size or the lookup throws.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        Column(
            modifier = Modifier
                .padding(bottom = AppDimens.spacingS)
                .padding(horizontal = AppDimens.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingM)
        ) {
            SalesHistoryLineItemRow(item)
            ListDivider()
        }
    }
}
