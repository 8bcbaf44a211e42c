/*
 * Renders one catalog product as a row in a lazy search-results list. It takes the product at the
 * given index, animates placement changes, titles the row by display name or, when that is null,
 * by name, and builds the click handler from the selection callback and that product.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import catalog.CatalogProduct
import components.IconTextItem
import com.garbenia.scanner.core.shared.util.thumbnailUrl
import com.garbenia.scanner.features.addproduct.ui.input.SingleArgumentThunk

@Composable
internal fun LazyItemScope.TransferSearchResultsCatalogRow(
    items: List<CatalogProduct>,
    index: Int,
    onCatalogProductSelected: (CatalogProduct) -> Unit,
) {
    val product = items[index]
    val modifier = Modifier.animateItem()
    // Keyed on both the callback and the product, so recompositions reuse the handler and rebuild
    // it only when either changes.
    val onClick = remember(onCatalogProductSelected, product) {
        SingleArgumentThunk(onCatalogProductSelected, product, 3)
    }
    IconTextItem(
        modifier = modifier.clickable(onClick = onClick).fillMaxWidth(),
        title = product.displayName ?: product.name,
        thumbnailUrl = thumbnailUrl(product),
        content = rememberComposableLambda(-1229488896, true, CatalogProductContent(product, 0)),
    )
}
