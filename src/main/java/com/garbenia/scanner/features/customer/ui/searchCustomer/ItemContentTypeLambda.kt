/*
 * Adapts a per-customer content-type function to an index-based one by reading items[index], which
 * throws when out of range.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import com.garbenia.scanner.features.customer.data.model.Customer

private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Customer>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
