/*
 * Renders the fulfillments list body from the state held in its constructor. The Composable invoke
 * operator uses isRefreshing to choose between two outputs. One is the paged list. The other is
 * built from string and drawable resources and the retry callback. In the list branch it starts a
 * paging refresh, then wraps MainContent in a pull-to-refresh container padded by the caller's
 * paddingValues.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.graphql.adapters.PicklistFragment
import com.garbenia.scanner.R
import io.ktor.util.pipeline.h_2

internal class FulfillmentsListContent(
    val isRefreshing: Boolean,
    val pagingItems: LazyPagingItems<ListState>,
    val onRetry: () -> Unit,
    val viewModel: FulfillmentsListViewModel,
    val onItemClick: (PicklistFragment) -> Unit,
    val lazyListState: MutableState
) {

    // Shows the paged list with pull-to-refresh, otherwise an error state with a retry action
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if (isRefreshing) {
            // Keyed on Unit, so the refresh runs once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                pagingItems.refresh()
            }
            // The spinner follows the paging refresh load state, not the isRefreshing flag.
            val refreshing = pagingItems.loadState.refresh is LoadState.Loading
            // Keeps one refresh lambda across recompositions and builds a new one only when
            // pagingItems changes.
            val onRefresh = remember(pagingItems) { { pagingItems.refresh() } }
            PullToRefreshBox(
                refreshing,
                onRefresh,
                Modifier.fillMaxSize().padding(paddingValues),
            ) {
                MainContent(
                    viewModel = viewModel,
                    onItemClick = onItemClick,
                    pagingItems = pagingItems,
                    lazyListState = lazyListState,
                )
            }
        } else {
            h_2.b(
                stringResource(2131952032),
                stringResource(2131952031),
                painterResource(R.drawable.ic_load_failed),
                stringResource(R.string.retry),
                remember(onRetry) { { onRetry() } },
            )
        }
    }
}
