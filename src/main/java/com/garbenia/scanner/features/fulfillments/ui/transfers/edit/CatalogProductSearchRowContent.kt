/*
 * Renders one clickable catalog search result row in a lazy list, taking the product at the given
 * index from a fixed list. The row title prefers the variant name and falls back to the product
 * name when the variant name is null. The row also shows a thumbnail, and tapping it passes the
 * product to the selection callback.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.core.shared.util.thumbnailUrl
import com.garbenia.scanner.features.fulfillments.ui.transfers.ProductRowContent
import components.IconTextItem
import app.inventory.ReceiveProductFragment

public class CatalogProductSearchRowContent(
    private val items: List<ReceiveProductFragment>,
    private val onCatalogProductSelected: (ReceiveProductFragment) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val product = items[index]
        val textSpan = product.variantName ?: product.name
        // animateItem needs the LazyItemScope receiver, so the modifier chain starts inside
        // with(scope) before click and width are added.
        IconTextItem(
            modifier = with(scope) { Modifier.animateItem() }
                .clickable { onCatalogProductSelected(product) }
                .fillMaxWidth(),
            textSpan = textSpan,
            displayImageUrl = product.thumbnailUrl,
            rowContent = ProductRowContent(product, 1),
        )
    }
}
