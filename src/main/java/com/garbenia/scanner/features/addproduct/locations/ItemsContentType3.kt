/*
 * Looks up the list item at an index and returns the content type computed for it.
 */
package com.garbenia.scanner.features.addproduct.locations

class ItemsContentType3(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
