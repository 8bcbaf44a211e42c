package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.VariantProduct

// Maps a list index to the content type of the item at that index.
private class VariantItemContentType(
    private val contentType: (VariantProduct) -> Any?,
    private val items: List<VariantProduct>
) : (Int) -> Any? {
    /**
     * index must be valid for items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
