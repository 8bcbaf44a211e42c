/*
 * Callback for a chosen product search result. It launches selectProductFromSearchBody with the
 * view model and that product in viewModelScope, then returns immediately.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.search.domain.SearchResult
import kotlinx.coroutines.launch

class SellScreenSelectProduct(private val receiver: SellViewModel) : (SearchResult.Product) -> Unit {
    override fun invoke(p0: SearchResult.Product) {
        (receiver.viewModelScope).launch { selectProductFromSearchBody(receiver, p0) }
    }
}
