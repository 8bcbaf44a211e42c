package com.garbenia.scanner.features.addproduct.ui.input

/** Wraps content type [contentTypeProvider] and list of all [items]. */
class ProductImagesListContentTypeLookup(
    private val contentTypeProvider: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items, so items must match the list's indices.
     */
    override fun invoke(index: Int): Any? {
        return contentTypeProvider(items[index])
    }
}
