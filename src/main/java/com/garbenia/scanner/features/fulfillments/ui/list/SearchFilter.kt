/*
 * List entry holding a search term, printed as Search(searchTerm=...).
 */
package com.garbenia.scanner.features.fulfillments.ui.list

data class SearchFilter(
    val searchTerm: String,
) : PicklistListEntry {
    override fun toString() = "Search(searchTerm=$searchTerm)"
}
