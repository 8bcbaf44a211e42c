package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ProductDetails

// The pieces of the product rows' items(products) call in the expanded lightbox (ExpandedRoutesContent kind 0), under
// the names the compiled call gives them: the default content type, the content type by index, and the row.

/** No content type for any product. */
object `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$1` : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    /** The object itself, as the compiled call reads it. */
    val INSTANCE get() = this
}

/** The content type of the row at an index: [contentType] of that product. */
class `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$3`(
    private val contentType: (Any?) -> Any?,
    private val products: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(products[index])
}

/**
 * The row of the product at an index: its name and SKU, with its total inventory when [showInventory]; a tap hands
 * the product to [onClick]. [parent] is the product whose family or components are listed.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun `ExpandedContentKt$TabbedProductView$lambda$22$lambda$13$lambda$12$$inlined$items$default$4`(
    products: List<*>,
    parent: ProductDetails,
    showInventory: Boolean,
    onClick: Function1<*, *>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val product = products[index]
    val info = (product as? ProductDetails)?.footer
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { (onClick as (Any?) -> Any?)(product) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(info?.getDisplayName() ?: product.toString(), style = MaterialTheme.typography.bodyLarge)
        info?.sku?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (showInventory) {
            (product as? ProductDetails)?.inventory?.totalAmount()?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
