package com.garbenia.scanner.features.lists.ui.updateorder

// Content type for indexed items; always null.
private class ItemsIndexedKey(
    private val items: List<LineItemUpdate>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        items[index]
        return null
    }
}
