/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.mitenex.saleshistory.ui.details

object SalesHistoryNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
