/*
 * Turns an item-based content type function into an index-based lookup; an index outside the list
 * throws.
 */
package com.garbenia.scanner.features.search.ui

private class CatalogItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
