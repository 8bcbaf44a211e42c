package com.garbenia.scanner.features.lists.ui.updateorder

// Resolves the content type of the item at the given index.
private class ItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must be within items, or the lookup throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
