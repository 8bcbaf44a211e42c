package com.mitenex.lightbox.ui.standard.expanded

import inventory.report.CompositeComponentProduct

// Maps a list index to the content type of the item at that index.
private class CompositeItemContentType(
    private val contentType: (CompositeComponentProduct) -> Any?,
    private val items: List<CompositeComponentProduct>
) : (Int) -> Any? {
    /**
     * index must be within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
