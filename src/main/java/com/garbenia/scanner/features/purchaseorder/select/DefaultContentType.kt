/*
 * Content-type function that gives every item the same type: null.
 */
package com.garbenia.scanner.features.purchaseorder.select

data object DefaultContentType : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
