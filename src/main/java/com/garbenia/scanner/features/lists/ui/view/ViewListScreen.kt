/*
 * Shows a saved list by resolving the view model, collecting its state and rendering it under a
 * top bar. Both the bar's navigation action and the content's close action call onBackPressed.
 */
package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ViewListScreen(
    viewModel: ViewListViewModel?,
    onBackPressed: () -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<ViewListViewModel>()

    // Collection pauses while the lifecycle is below started, so updates are not gathered while
    // the screen is off.
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    Scaffold(topBar = { ViewListTopBar(onNavigationClicked = onBackPressed) }) {

        ViewListScreenContent(
            uiState = uiState,
            viewModel = viewModel,
            onClose = onBackPressed,
            innerPadding = it,
        )
    }
}
