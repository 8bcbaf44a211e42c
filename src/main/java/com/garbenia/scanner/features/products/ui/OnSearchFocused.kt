/*
 * Passes a search-field focus event straight to the view model's onSearchFocused.
 */
package com.garbenia.scanner.features.products.ui

private class OnSearchFocused(
    private val receiver: ProductLookupViewModel,
) : () -> Unit {
    override fun invoke() { receiver.onSearchFocused() }
}
