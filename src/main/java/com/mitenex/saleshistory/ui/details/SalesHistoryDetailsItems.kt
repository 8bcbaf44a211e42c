package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sale.SalesHistoryLineItem

// The pieces of the sale details list's items(lineItems) call (androidx.room.paging.util.b_2 kind 6) under the names its
// compiled body gives them: the default content type, the content type by index and the row (SalesHistoryNoContentType,
// SalesHistoryContentTypeIndex, SalesHistoryItemSlot).

/** No content type for any line item. */
object `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$1` :
    (Any?) -> Any? by SalesHistoryNoContentType {
    /** The object itself, as the compiled call reads it. */
    val INSTANCE get() = this
}

/** The content type of the line item at an index. */
class `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$3`(
    contentType: (Any?) -> Any?,
    lineItems: List<*>,
) : (Int) -> Any? by SalesHistoryContentTypeIndex(contentType, lineItems)

/** The row of the line item at an index. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$4`(
    lineItems: List<*>,
): @Composable LazyItemScope.(Int) -> Unit = SalesHistoryItemSlot(lineItems as List<SalesHistoryLineItem>).content
