package com.garbenia.scanner.features.customer.ui.searchCustomer

/**
 * The default `contentType` for the customer list items: returns `null` for every item.
 */
@Suppress("UNUSED_PARAMETER")
private object DefaultItemKey : (Any) -> Any? {
    /**
     * Every item gets the same null type, so all rows count as one kind.
     */
    override fun invoke(index: Any): Any? = null
}
