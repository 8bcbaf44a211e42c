/*
 * Content-type object that ignores its argument and always returns null.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

public object CatalogProductSearchContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
