/*
 * Turns an item-based content-type function into an index-based one by looking up each index in
 * the item list.
 */
package com.garbenia.scanner.features.outlets.ui

class IndexedContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
