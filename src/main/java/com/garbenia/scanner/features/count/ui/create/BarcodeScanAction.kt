/*
 * Resolves a scanned barcode against the catalog: a single match becomes a filter straight away,
 * and anything else falls back to a text search.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlinx.collections.immutable.toImmutableList

/**
 * Handle barcode scan event
 */
private class BarcodeScanAction(
    private val viewModel: CreateConsignmentViewModel,
    private val barcode: String
) {
    suspend operator fun invoke() {
        val searchResults = viewModel.searchCatalog(barcode).toImmutableList()
        // Zero or several matches are ambiguous, so the barcode goes into the search term instead.
        if (searchResults.size == 1) {
            viewModel.addFilter(filter = searchResults.first())
        } else {
            viewModel.updateSearchTerm(searchTerm = barcode)
        }
    }
}
