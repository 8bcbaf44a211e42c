package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.productlist.ProductWithQuantity

// The pieces of the list view's items(products) call (androidx.room.paging.util.b_2 kind 16), under the names the
// compiled call gives them: the default content type, the content type by index, and the row.

/** No content type for any product. */
object `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$1` : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    /** The object itself, as the compiled call reads it. */
    val INSTANCE get() = this
}

/** The content type of the row at an index: [contentType] of that product. */
class `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$3`(
    private val contentType: (Any?) -> Any?,
    private val products: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(products[index])
}

/** The row of the product at an index. */
@Suppress("FunctionName")
fun `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$4`(
    products: List<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index -> ViewListItemRow(products[index] as ProductWithQuantity) }
