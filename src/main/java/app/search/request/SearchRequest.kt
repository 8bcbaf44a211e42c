package app.search.request

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

/**
 * A source that SearchRepository.searchSources searches: the catalog, or the line items of one
 * receiving order.
 */
sealed interface SearchRequest {
    companion object {
        /** The plain catalog search, with no order to search in. */
        val Empty: SearchRequest get() = CatalogSearchRequest
    }
}

/** The catalog search through the ProductSearch query. */
data object CatalogSearchRequest : SearchRequest

/** A search among an order's [lineItems]; [orderNumber] labels the order's results. */
data class ReceivingSearchRequest(
    val lineItems: List<LocalCountLineItem>,
    val orderNumber: String,
) : SearchRequest
