/*
 * Maps a list index to a content type by applying the function to the item at that index.
 */
package com.garbenia.scanner.features.count.ui

import countmodel.ConsignmentSummary

class ItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<ConsignmentSummary>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(it: Int) = contentType(items[it])
}
