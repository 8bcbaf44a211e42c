package com.garbenia.scanner.features.search.ui

// Default content type for receiving items: none
private object ReceivingItemKey : (Any?) -> Any? {
    /**
     * Ignores the item and always returns null, whatever it is given.
     */
    override fun invoke(item: Any?): Any? = null
}
