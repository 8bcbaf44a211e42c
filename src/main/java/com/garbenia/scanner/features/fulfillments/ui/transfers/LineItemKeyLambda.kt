/*
 * Per-index lambda for a lazy list. It returns null for every index it accepts.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

class LineItemKeyLambda(
    private val items: List<LocalCountLineItem>,
) : (Int) -> Any? {

    // Line items carry no content type
    override fun invoke(index: Int): Any? {
        // The index lookup still throws for an index outside items.
        items[index]
        return null
    }
}
