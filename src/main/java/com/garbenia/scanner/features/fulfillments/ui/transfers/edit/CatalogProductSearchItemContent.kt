package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import app.inventory.ReceiveProductFragment

// Resolves the content type of the catalog search result at the given index.
public class CatalogProductSearchItemContent(
    private val contentType: (ReceiveProductFragment) -> Any?,
    private val items: List<ReceiveProductFragment>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException; otherwise contentType receives the
     * item at that index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
