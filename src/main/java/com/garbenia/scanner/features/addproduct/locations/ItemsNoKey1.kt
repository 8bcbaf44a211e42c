package com.garbenia.scanner.features.addproduct.locations

// Default content type for list items: none.
object ItemsNoKey1 : (Any?) -> Nothing? {

    /**
     * The item is ignored and every call returns null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
