/*
 * Passes each changed search term, unaltered, to the view model's onSearchTermChanged.
 */
package com.garbenia.scanner.features.products.ui

private class OnSearchTermChanged(
    private val receiver: ProductLookupViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) { receiver.onSearchTermChanged(p1) }
}
