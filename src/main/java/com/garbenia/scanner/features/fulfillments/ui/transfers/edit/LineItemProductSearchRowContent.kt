/*
 * Renders one clickable line item search result row in a lazy list, taking the item at the given
 * index from a fixed list of counted line items. The title prefers the variant name over the
 * product name, and tapping the row hands the item to the selection callback.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewPlaceholderContent
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import components.IconTextItem

public class LineItemProductSearchRowContent(
    private val items: List<LocalCountLineItem>,
    private val onTransferProductSelected: (LocalCountLineItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val product = items[index]
        val textSpan = product.variantName ?: product.productName
        IconTextItem(
            modifier = with(scope) { Modifier.animateItem() }
                .clickable { onTransferProductSelected(product) }
                .fillMaxWidth(),
            textSpan = textSpan,
            displayImageUrl = product.displayImageUrl,
            rowContent = OverviewPlaceholderContent(product, 3),
        )
    }
}
