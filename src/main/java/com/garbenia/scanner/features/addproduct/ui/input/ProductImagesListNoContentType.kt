/*
 * Content-type function that returns null for every item.
 */
package com.garbenia.scanner.features.addproduct.ui.input

object ProductImagesListNoContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
