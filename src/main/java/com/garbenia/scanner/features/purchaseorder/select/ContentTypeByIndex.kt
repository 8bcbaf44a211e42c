/*
 * Turns a list index into the content type of the item at that position; an index outside the list
 * throws.
 */
package com.garbenia.scanner.features.purchaseorder.select

class ContentTypeByIndex<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
