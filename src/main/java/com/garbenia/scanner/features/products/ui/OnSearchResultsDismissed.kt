package com.garbenia.scanner.features.products.ui

import kotlinx.coroutines.flow.update

private class OnSearchResultsDismissed(
    private val receiver: ProductLookupViewModel,
) : () -> Unit {
    /**
     * Always sets isDismissed to true, whatever its previous value.
     */
    override fun invoke() { receiver.isDismissed.update { true } }
}
