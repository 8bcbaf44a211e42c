/*
 * Maps a list index to the content type of the item at that index; an index outside items throws.
 */
package com.mitenex.saleshistory.ui.details

class SalesHistoryContentTypeIndex(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
