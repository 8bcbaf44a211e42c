/*
 * Replaces the view model's searchResults with an immutable copy of the given product search
 * results.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import app.search.result.ProductSearchResponse

internal class SearchTermUpdatedAction(
    private val viewModel: ReceivingViewModel
) {
    suspend operator fun invoke(results: List<ProductSearchResponse>) {
        viewModel.searchResults.update {
            results.toImmutableList()
        }
    }
}
