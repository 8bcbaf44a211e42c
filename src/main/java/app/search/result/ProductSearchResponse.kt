package app.search.result

import request.SearchRequest

/**
 * Holds the type of search performed and the [result] from the search.
 */
data class ProductSearchResponse(
    val request: SearchRequest,
    val result: SearchResultState,
)
