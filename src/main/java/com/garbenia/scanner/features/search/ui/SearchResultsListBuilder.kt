/*
 * Turns a list of search responses into lazy-list rows. Each response gets a cached-results header
 * and a divider, then rows chosen by the state of its catalog or receiving products, and one hint
 * item closes the list. Catalog rows get onResultClick and receiving rows get onSecondaryClick,
 * both retry through onRetry, and the hint settings and callbacks pass unchanged to
 * SearchHintItem.
 */
package com.garbenia.scanner.features.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mitenex.saleshistory.ui.details.DetailsSectionContent
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.WrappedValue
import kotlinx.collections.immutable.ImmutableList
import app.search.result.CatalogResult
import app.search.result.ProductSearchResponse
import app.search.result.ReceivingResult

internal class SearchResultsListBuilder(
    private val results: ImmutableList<ProductSearchResponse>,
    private val query: String,
    private val onResultClick: (ProductModel) -> Unit,
    private val onRetry: () -> Unit,
    private val onSecondaryClick: (ProductModel) -> Unit,
    private val showHint: Boolean,
    private val showAction: Boolean,
    private val onHintClick: (String) -> Unit,
    private val onActionClick: (String) -> Unit,
) : LazyListScope.() -> Unit {

    /**
     * Example: a catalog response wrapping three products, followed by a receiving response in the
     * UnitValue state, yields header, divider, three product rows, header, divider, progress row
     * and hint, nine items in all. An empty results list yields only the hint item.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        results.forEach { response ->
            item {
                // The header receives the response's isLookupCachedResult flag and is added for
                // every response, whatever state its products are in.
                CachedResultsHeader(response.isLookupCachedResult)
            }
            item(content = SearchPlaceholderItem.DividerItem)
            when (val result = response.result) {
                is CatalogResult -> when (val catalogResults = result.catalogProducts) {
                    is NullValue -> {
                        // In the NullValue state, this branch shows the details section for the
                        // query on the catalog channel in place of product rows.
                        item {
                            DetailsSectionContent(
                                query = query,
                                channel = SearchDetailsChannel.CATALOG,
                            )
                        }
                    }
                    is MessageException -> {
                        // In the MessageException state, this branch shows the shared catalog
                        // loading-text placeholder.
                        item(content = SearchPlaceholderItem.LoadingTextItem)
                    }
                    is UnitValue -> {
                        item(content = SearchPlaceholderItem.ProgressItem)
                    }
                    is WrappedValue -> {
                        val catalogItems = catalogResults.value
                        // One row per catalog product, in list order. Each row gets onResultClick
                        // as its onSubtitleClick.
                        items(catalogItems) { product ->
                            ResultsListItem(
                                item = product,
                                onSubtitleClick = onResultClick,
                                onErrorRetry = onRetry,
                            )
                        }
                    }
                }
                is ReceivingResult -> when (val receivingResults = result.receiveProducts) {
                    is NullValue -> {
                        // The receiving branch mirrors the catalog one, using the receiving
                        // channel and the receiving placeholder instances.
                        item {
                            DetailsSectionContent(
                                query = query,
                                channel = SearchDetailsChannel.RECEIVING,
                            )
                        }
                    }
                    is MessageException -> {
                        item(content = SearchPlaceholderItem.ReceivingLoadingTextItem)
                    }
                    is UnitValue -> {
                        item(content = SearchPlaceholderItem.ReceivingProgressItem)
                    }
                    is WrappedValue -> {
                        val receivingItems = receivingResults.value
                        // Receiving rows get onSecondaryClick as their onSubtitleClick, not
                        // onResultClick.
                        items(receivingItems) { product ->
                            ResultsListItem(
                                item = product,
                                onSubtitleClick = onSecondaryClick,
                                onErrorRetry = onRetry,
                            )
                        }
                    }
                }
            }
        }
        // This item is added once, after all responses, so the hint always comes last.
        // SearchHintItem itself decides whether it draws anything.
        item(
            content = SearchHintItem(
                showHint = showHint,
                query = query,
                showAction = showAction,
                onHintClick = onHintClick,
                onActionClick = onActionClick,
            ),
        )
    }
}
