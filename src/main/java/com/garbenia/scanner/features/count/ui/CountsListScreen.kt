/*
 * Builds the counts list screen from a view model's consignments, loading flag and UI state, each
 * turned into Compose state so the screen recomposes when it changes. It calls the view model's
 * onCreate once, then lays out a scaffold with a top bar and a body. The State holders themselves,
 * not their values, are passed down, so the children read the current values.
 * ConsignmentsRefreshList puts the consignment list inside a pull-to-refresh container.
 */
package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import countmodel.ConsignmentSummary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.asStateFlow

@Composable
public fun CountsListContent(
    viewModel: CountsListViewModel = hiltViewModel(),
    onCountItemSelected: (id: String) -> Unit,
    onLoginRequested: () -> Unit,
    onCreateCountRequested: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val currentConsignments = viewModel.currentConsignments.observeAsState()
    // asStateFlow gives a read-only view of the loading flow, and collection stops while the
    // lifecycle is below STARTED.
    val isLoading = viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()

    // The Unit key runs this once per entry into composition. The LiveData may not have delivered
    // yet, so a null list counts as 0 items.
    LaunchedEffect(Unit) {
        viewModel.onCreate(
            selectedItems = currentConsignments.value?.size ?: 0,
        )
    }
    Scaffold(
        topBar = {
            ItemsContentComposable(
                onBackPressed = onBackPressed,
                uiState = uiState,
                onCreateCountRequested = onCreateCountRequested,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            FiltersComposeLambda(
                viewModel = viewModel,
                onLoginRequested = onLoginRequested,
                uiState = uiState,
                onCountItemSelected = onCountItemSelected,
                currentConsignments = currentConsignments,
                isLoading = isLoading,
            )
        }
    }
}

@Composable
fun ConsignmentsRefreshList(
    currentConsignments: ImmutableList<ConsignmentSummary>,
    isRefreshing: Boolean?,
    onRefresh: () -> Unit,
    onCountItemSelected: (id: String) -> Unit,
) {
    // A null isRefreshing is treated as not refreshing, because only an exact true shows the
    // indicator.
    PullToRefreshBox(
        isRefreshing = isRefreshing == true,
        onRefresh = onRefresh,
    ) {
        LocationsListLambda(
            currentConsignments = currentConsignments,
            onCountItemSelected = onCountItemSelected,
        )
    }
}
