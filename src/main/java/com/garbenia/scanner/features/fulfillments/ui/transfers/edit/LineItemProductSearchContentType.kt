/*
 * Content-type object for line item search that always returns null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

public object LineItemProductSearchContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
