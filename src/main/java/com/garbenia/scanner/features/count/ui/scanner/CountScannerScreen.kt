/*
 * Composes the count scanner as a column holding a search field and a hint block, followed by a
 * lazy list of paged line items. The caller owns every MutableState holder. The search field
 * writes query, while selected and countedQty pass through to countListItem, which uses them as
 * each row's search text and checked flag. Search results come from viewModel.searchResults, which
 * is collected with lifecycle awareness and turned into LazyPagingItems. The Column and the
 * LazyColumn are emitted as siblings, so the caller's layout decides how they are stacked.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import dimens.SpacingSmall
import dimens.SpacingXSmall
import search.SearchField

/**
 * Count scanner content: a search field and an expandable hint above the paged list of line items.
 */
@Composable
internal fun CountScannerScreen(
    viewModel: CountViewModel,
    listState: LazyListState,
    selected: MutableState<String?>,
    query: MutableState<String?>,
    isDuplicate: MutableState<Boolean>,
    countedQty: MutableState<Pair<Boolean, Int>>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(SpacingXSmall)) {
        // A null query shows as an empty field. Typing updates the query state and dismisses the
        // view model's dialog.
        SearchField(
            query = query.value ?: "",
            isFiltersEnabled = isDuplicate.value,
            modifier = Modifier.padding(horizontal = SpacingSmall),
            placeHolderString = com.google.common.util.concurrent.c_2.C(
                currentComposer,
                lightbox.feature.items.R.string.search_item_name_hint
            ),
            onQueryChange = remember(viewModel, query) { { text -> query.value = text; viewModel.dismissDialog() } },
            onEnableFilters = remember(viewModel) { { _ -> viewModel.clearErrorDialog() } },
        )

        org.slf4j.helpers.c_2.i(
            Modifier.padding(top = SpacingXSmall),
            com.google.common.util.concurrent.c_2.C(
                currentComposer,
                lightbox.feature.items.R.string.search_and_select_products
            ),
            com.google.common.util.concurrent.c_2.C(
                currentComposer,
                lightbox.feature.items.R.string.select_existing_product_or_scan
            ),
            true,
            currentComposer,
            3072,
            0
        )
    }

    // Collection pauses while the lifecycle is below STARTED. Each new PagingData that is emitted
    // replaces what the list shows.
    val pagingItems = viewModel.searchResults.collectAsStateWithLifecycle().value.collectAsLazyPagingItems()
    // Row coroutines, such as the scroll after a reset, run in this scope and are cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The list state is shared with the caller and with every row, so a row can scroll the list to
    // its own position.
    LazyColumn(state = listState) {
        // The count includes placeholders that have not loaded. Rows compare their name with
        // selected, not with query, so typing alone does not select a row.
        items(
            count = pagingItems.itemCount,
            itemContent = countListItem(pagingItems, viewModel, scope, listState, countedQty, selected)
        )
    }
}
