/*
 * Draws one product row of a list: the product's image, its name and a subtitle from
 * ProductSubtitle on the left, and its quantity as plain text on the right.
 */
package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import components.IconTextItem
import app.productlist.ProductWithQuantity
import app.ui.theme.AppDimens
import typography.BodyText

@Composable
internal fun LazyItemScope.ViewListItemRow(item: ProductWithQuantity) {
    val product = item.product
    // An empty variantName falls back to the base name, so a product with variantName "" and name
    // "Milk" is titled "Milk".
    val name = product.variantName.ifEmpty { product.name }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.spacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this item only the width left after the quantity text is measured, so
        // the quantity keeps its place at the row's end.
        IconTextItem(
            modifier = Modifier.weight(1f).padding(end = AppDimens.horizontalPadding),
            title = name,
            networkImageUrl = product.imageUrl,
            subtitle = { ProductSubtitle(item) },
        )
        BodyText(item.quantity.toString())
    }
}
