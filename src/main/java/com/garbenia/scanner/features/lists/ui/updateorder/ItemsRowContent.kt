/*
 * Renders one product row per lazy-list index: a title with an image, followed by the quantity as
 * text, with both elements padded by the theme's padding dimension.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.IconTextItem
import app.productlist.ProductWithQuantity
import typography.BodyText
import app.ui.theme.AppDimens

// Row content for each product: its name (the variant name, or the product name when that is empty) and its quantity.
private class ItemsRowContent(
    private val items: List<ProductWithQuantity>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val name = item.product.variantName.ifEmpty { item.product.name }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.padding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the quantity text is measured,
            // so a long name cannot push the quantity off the row.
            IconTextItem(
                modifier = Modifier.weight(1f),
                title = name,
                url = item.product.imageUrl,
                placeholder = { ProductPlaceholder(item) },
            )
            // The raw integer is shown as is, with no formatting or unit.
            val quantity = item.quantity.toString()
            BodyText(text = quantity, bold = false, modifier = Modifier.padding(AppDimens.padding))
        }
    }
}
