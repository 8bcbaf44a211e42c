/*
 * Picks between search results and the paged fulfillments list inside a box on every
 * recomposition. Both branches get a SearchCallback remembered on the view model and the query
 * callback, so a submit closes and clears the search before the query is forwarded.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems

internal class PullToRefreshContent(
    private val searchState: FulfillmentsListViewModel,
    val onQueryChange: (String) -> Unit,
    val lazyPagingItems: LazyPagingItems<PicklistActionBase>,
    val showSearch: MutableState<Boolean>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Lifecycle-aware collection stops updates while the owner is below the started state.
        val searchTerm by searchState.searchTerm.collectAsStateWithLifecycle()
        val elements by searchState.searchResults.collectAsStateWithLifecycle()
        // Search results show only while search is open and has a non-empty term, so an open
        // search with an empty term falls back to the paged list.
        if (showSearch.value && searchTerm.isNotEmpty()) {
            FulfillmentsListContent(
                show = elements,
                onSubmit = remember(searchState, onQueryChange) { SearchCallback(searchState, onQueryChange) }
            )
        } else {
            PagedFulfillmentsContent(
                lazyPagingItems = lazyPagingItems,
                onSubmit = remember(searchState, onQueryChange) { SearchCallback(searchState, onQueryChange) }
            )
        }
    }

}
