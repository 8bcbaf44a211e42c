package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import components.TopBar
import countmodel.ConsignmentSummary
import kotlinx.collections.immutable.ImmutableList

// The count list's parts under the names CountsListContent calls them by.

/** The count list's top bar: back, the title, and the action that starts a new count (labelled New count). */
@Composable
fun ItemsContentComposable(onBackPressed: () -> Unit, uiState: State<AuthState>, onCreateCountRequested: () -> Unit) {
    // A new count can be started only by a signed-in user allowed to count.
    val canCreate = uiState.value is ActionSuccessState
    TopBar(
        title = stringResource(R.string.count_list_title),
        onBackPressed = onBackPressed,
        actions = if (canCreate) {
            { IconButton(onClick = onCreateCountRequested) { Icon(Icons.Filled.Add, stringResource(R.string.counts_create_new_count)) } }
        } else null,
    )
}

/**
 * The count list's body by the login state: a sign-in prompt when signed out, a notice without the
 * counting permission, else the counts (a progress indicator until they first load). An empty list
 * asks for a sync.
 */
@Composable
fun FiltersComposeLambda(
    viewModel: CountsListViewModel,
    onLoginRequested: () -> Unit,
    uiState: State<AuthState>,
    onCountItemSelected: (id: String) -> Unit,
    currentConsignments: State<ImmutableList<ConsignmentSummary>?>,
    isLoading: State<Boolean>,
) {
    LaunchedEffect(currentConsignments.value) { countsListScreenEffect(viewModel, currentConsignments)(this) }
    Box(Modifier.fillMaxSize().padding(AppDimens.spacingMedium), contentAlignment = Alignment.Center) {
        val consignments = currentConsignments.value
        when {
            uiState.value is LoggedOut || uiState.value === ActionState ->
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium)) {
                    Text(stringResource(R.string.count_list_signed_out))
                    Button(onClick = onLoginRequested) { Text(stringResource(R.string.count_list_sign_in)) }
                }
            uiState.value === ActionFailureState -> Text(stringResource(R.string.count_list_no_permission))
            consignments == null -> CircularProgressIndicator()
            else -> ConsignmentsRefreshList(consignments, isLoading.value, { viewModel.syncConsignments() }, onCountItemSelected)
        }
    }
}

/** The counts, one row each; a row's tap hands on its count (the route handler reads its id and status). */
@Composable
fun LocationsListLambda(currentConsignments: ImmutableList<ConsignmentSummary>, onCountItemSelected: (id: String) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxSize(), content = LazyListContentBuilder(currentConsignments, onCountItemSelected as (ConsignmentSummary) -> Unit, 0))
}
