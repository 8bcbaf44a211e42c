/*
 * Lays out the overview list as a details item, then one PicklistSummary row per product
 * fulfillment, then a sale item; the unchecked cast means only a LoadedState may be passed.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Builds the LazyColumn content for a loaded overview state.
 */
fun LazyListScope.LazyColumnContent(
    state: OverviewUiState,
) {
    state as LoadedState

    item {
        OverviewItemContent(0, state)
    }

    items(state.model.productFulfillments) { item ->
        PicklistSummary(picklist = item)
    }

    item {
        OverviewItemContent(1, state)
    }
}
