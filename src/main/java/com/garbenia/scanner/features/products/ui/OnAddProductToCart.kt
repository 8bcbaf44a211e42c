/*
 * Adds a product to the cart by launching addProductToCartJob in the view model's viewModelScope,
 * so invoke returns before the job finishes.
 */
package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.search.domain.SearchResult
import kotlinx.coroutines.launch

private class OnAddProductToCart(
    private val receiver: ProductLookupViewModel,
) : (SearchResult.Product) -> Unit {
    override fun invoke(p1: SearchResult.Product) {
        receiver.viewModelScope.launch {
            addProductToCartJob(receiver, p1)
        }
    }
}
