package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

// Resolves the content type of the line item search result at the given index.
public class LineItemProductSearchItemContent(
    private val contentType: (LocalCountLineItem) -> Any?,
    private val items: List<LocalCountLineItem>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException; otherwise contentType receives the
     * line item at that index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
