/*
 * Function object that ignores its argument and always returns null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

internal object TransferSearchResultsNoContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
