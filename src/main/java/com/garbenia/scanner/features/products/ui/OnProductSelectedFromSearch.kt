/*
 * Handles a product picked from search results in a fixed order: it clears the search term, sets
 * isDismissed to false, logs an analytics event built by k from the SEARCH method and the product
 * type, and then publishes a lightbox request for the product.
 */
package com.garbenia.scanner.features.products.ui

import com.mitenex.lightbox.data.domain.EntryType
import com.mitenex.lightbox.data.domain.ProductType
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.products.ProductLookupAnalyticsSpec.ProductLookupMethod
import kotlinx.coroutines.flow.update

private class OnProductSelectedFromSearch(
    private val receiver: ProductLookupViewModel,
) : (String, ProductType) -> Unit {
    override fun invoke(p1: String, p2: ProductType) {
        receiver.onSearchTermUpdated("")
        receiver.isDismissed.update { false }
        val event = io.ktor.util.pipeline.h_2.k(ProductLookupMethod.SEARCH, p2)
        receiver.analyticsLogger.logEvent(event)
        receiver.selectedProduct.update {
            // Wrapping the request in OneShotValue lets its consumer take it once, and SEARCHED
            // records that the product came from search.
            OneShotValue(
                LightboxRequest(
                    p1,
                    p2,
                    EntryType.SEARCHED
                )
            )
        }
    }
}
