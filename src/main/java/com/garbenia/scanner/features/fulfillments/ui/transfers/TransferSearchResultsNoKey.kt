/*
 * Function object mapping any passed value to null, without exception.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

internal object TransferSearchResultsNoKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
