/*
 * Renders the list-view screen from the current ListViewEvent. A Loaded state shows the list's
 * name and creation date, a header row and a lazy column of item rows. A dismissed state calls
 * onClose, and the error state passes the generic products error string to a separate call with
 * isError set.
 */
package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garbenia.scanner.R

import app.productlist.ProductWithQuantity
import app.ui.theme.AppDimens
import tracking.AnalyticsEvent
import tracking.EventCategory
import typography.BodyText
import typography.SubtitleText

@Composable
internal fun ViewListScreenContent(
    uiState: State<ListViewEvent>,
    viewModel: ViewListViewModel,
    onClose: () -> Unit,
    innerPadding: PaddingValues,
) {
    when (val state = uiState.value) {
        is Loaded ->
            ViewListLoadedContent(
                innerPadding = innerPadding,
                viewModel = viewModel,
                listName = state.listName,
                listCreatedAt = state.listCreatedAt,
                items = state.products,
            )

        // LaunchedEffect keyed on Unit runs onClose once while this branch stays composed, not on
        // every recomposition.
        ViewListDismissed -> LaunchedEffect(Unit) { onClose() }

        ViewListError ->
            org.slf4j.helpers.c_2.c(
                com.google.common.util.concurrent.c_2.C(R.string.products_generic_error),
                isError = true,
            )
    }
}

@Composable
private fun ViewListLoadedContent(
    innerPadding: PaddingValues,
    viewModel: ViewListViewModel,
    listName: String,
    listCreatedAt: String,
    items: List<ProductWithQuantity>,
) {
    // Keyed on Unit, the analytics event is sent once when the loaded content enters composition.
    // The product count therefore comes from the first Loaded state, so three products log
    // "products" as "3", and later changes to the list don't log again.
    LaunchedEffect(Unit) {
        viewModel.analytics.logEvent(
            AnalyticsEvent(
                "view",
                "List",
                mapOf("products" to items.size.toString()),
                EventCategory.SCREEN,
            )
        )
    }
    Column(
        modifier = Modifier.padding(innerPadding).padding(AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.spacing),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            SubtitleText(listName)
            BodyText(listCreatedAt)
        }
        org.slf4j.helpers.c_2.i(
            primary = com.google.common.util.concurrent.c_2.C(R.string.label_product),
            secondary = com.google.common.util.concurrent.c_2.C(R.string.label_quantity),
            expandable = true,
        )
        LazyColumn {
            // No key is given to items, so rows are matched by position when the product list
            // changes.
            items(items) { item -> ViewListItemRow(item) }
        }
    }
}
