/*
 * Content-type function that returns null for every item it is given.
 */
package com.garbenia.scanner.features.outlets.ui

object NullContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
