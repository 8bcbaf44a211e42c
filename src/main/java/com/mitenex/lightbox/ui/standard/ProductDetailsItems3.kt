/*
 * Maps an index to the content type that contentType gives for that entry of items.
 */
package com.mitenex.lightbox.ui.standard

class ProductDetailsItems3(
    private val contentType: (String) -> Any?,
    items: List<String>,
) : (Int) -> Any? {
    private val dataItems = items

    override fun invoke(index: Int): Any? = contentType(dataItems[index])
}
