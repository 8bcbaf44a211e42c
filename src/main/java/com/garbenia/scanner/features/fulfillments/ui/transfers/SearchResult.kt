/*
 * Search state pairing a term with line-item matches and nullable catalog matches.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

data class SearchResult(
  val searchTerm: String,
  val lineItemSearch: List<*>,
  val catalogSearch: List<*>?,
  val loading: Boolean,
  val hasAddProductPermission: Boolean,
)
