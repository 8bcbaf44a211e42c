/*
 * Holds one search's state for the edit screen: the term, matching transfer lines, catalog matches
 * and a loading flag.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import catalog.ReceiveProduct
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlin.collections.emptyList

data class SearchResults(
    val searchTerm: String,
    val lineItemSearch: List<LocalCountLineItem>,
    val catalogSearch: List<ReceiveProduct>?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting value with catalogSearch null, so neither catalog results nor the no-match text
         * are shown.
         */
        val EMPTY = SearchResults(
            searchTerm = "",
            lineItemSearch = emptyList(),
            catalogSearch = null,
            loading = false
        )
    }
}
