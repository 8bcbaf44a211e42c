package com.garbenia.scanner.features.search.ui

// Default content type for catalog items: none
private object CatalogItemKey : (Any?) -> Any? {
    /**
     * Ignores the item and always returns null, whatever it is given.
     */
    override fun invoke(item: Any?): Any? = null
}
