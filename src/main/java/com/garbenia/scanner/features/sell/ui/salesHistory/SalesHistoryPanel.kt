/*
 * Shows the sales history screen. The route collects the view model's state in a lifecycle-aware
 * way and passes it to a stateless content composable. That composable draws a centered spinner
 * while loading and the full-screen sales history once loaded. The same back callback goes to the
 * system back handler and to the loaded screen.
 */
@file:JvmName("SalesHistoryPanelKt")

package com.garbenia.scanner.features.sell.ui.salesHistory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.renderFullScreenSalesHistory

@Composable
@JvmName("SalesHistoryRoute")
internal fun SalesHistoryPanel(
    viewModel: SalesHistoryViewModel = hiltViewModel(),
    filters: SelectedSalesFilters,
    onBackPressed: () -> Unit,
) {
    // While this composable is in composition, system back runs the caller's callback instead of
    // the default back behaviour.
    BackHandler(
        onBack = { onBackPressed() },
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    SalesHistoryPanelContent(state = state, salesHistoryFilters = filters, onBackPressed = onBackPressed)
}

@Composable
private fun SalesHistoryPanelContent(
    state: SalesHistoryState,
    salesHistoryFilters: SelectedSalesFilters,
    onBackPressed: () -> Unit,
) {
    Column {
        // A state that is neither Loading nor Loaded matches no branch, so the column stays empty.
        when {
            state == SalesHistoryState.Loading -> Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment.Center,
                    ),
                )
            }

            state is Loaded -> renderFullScreenSalesHistory(
                salesHistoryFilters = salesHistoryFilters,
                context = state.context,
                analyticsHandler = state.analytics,
                onBackPressed = onBackPressed,
            )
        }
    }
}
