/*
 * Pairs a search term with the picklist fragments found for it.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import app.graphql.adapters.PicklistFragment

data class SearchResult(
    val searchTerm: String,
    val results: ArrayList<PicklistFragment>
)
