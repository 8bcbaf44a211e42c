/*
 * Content-type lookup for transfer line items that always returns null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

public class TransferProductLineItemsContentType(private val items: List<LocalCountLineItem>)
        : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}
