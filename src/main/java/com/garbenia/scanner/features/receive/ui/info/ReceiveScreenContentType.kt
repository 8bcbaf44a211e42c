/*
 * Maps a list index to the content type of the item at that index.
 */
package com.garbenia.scanner.features.receive.ui.info

class ReceiveScreenContentType(
    val contentType: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
