/*
 * Writes a fetched transfer's lines into the shared holder as local count items, or an empty list
 * when the transfer has none.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import app.order.graphql.PagedStockTransfer
import kotlin.jvm.internal.Ref
import common.toReceiveItemFromLine

internal fun collectLineItems(
    transfer: PagedStockTransfer,
    lineItems: Ref.ObjectRef<List<LocalCountLineItem>>,
) {
    lineItems.element =
        transfer.lineItems?.map { it.toReceiveItemFromLine() } ?: emptyList()
}
