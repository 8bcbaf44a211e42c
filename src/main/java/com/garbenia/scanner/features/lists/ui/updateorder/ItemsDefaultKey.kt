package com.garbenia.scanner.features.lists.ui.updateorder

// Default lambda for list items that maps every item to null.
private object ItemsDefaultKey : (Any?) -> Any? {
    /**
     * A null key makes the lazy list fall back to position-based keys.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any?) = null
}
