package com.mitenex.saleshistory.ui.list

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.mitenex.lightbox.ui.ComposableSlotLambda
import com.mitenex.saleshistory.R
import com.mitenex.saleshistory.ui.details.DetailsContentLambda
import components.TopBar

/**
 * The sales history list route (app.ui.ScreenLambda kind 4 and app.navigation.routes.RouteComposables kind 0 call it
 * as SalesHistoryListScreen / listScreen): a top bar with back and the filter icon (ComposableSlotLambda kind 1), over
 * the list body of DetailsContentLambda kind 1 on the view model's state; a sale's tap hands its id to [onSaleSelected].
 */
@Composable
internal fun SalesHistoryListScreen(
    onSaleSelected: (String) -> Unit,
    onFiltersClicked: () -> Unit,
    viewModel: SalesHistoryListViewModel,
    onBackPressed: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val title = stringResource(R.string.sales_history_title)
    Scaffold(topBar = { TopBar(title = title, onBack = onBackPressed, content = ComposableSlotLambda(onFiltersClicked, 1)) }) { padding ->
        @Suppress("UNCHECKED_CAST")
        DetailsContentLambda(state, viewModel::retry, {}, title, { id: Any? -> onSaleSelected(id as String) })
            .invoke(padding, currentComposer, 0)
    }
}
