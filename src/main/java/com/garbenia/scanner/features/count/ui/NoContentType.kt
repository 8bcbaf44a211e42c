/*
 * A content-type function that returns null for any item, giving every row the same type.
 */
package com.garbenia.scanner.features.count.ui

object NoContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
