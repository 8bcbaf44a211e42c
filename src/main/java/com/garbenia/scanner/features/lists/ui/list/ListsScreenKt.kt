/*
 * Renders the stocktake lists screen: it resolves a ListsViewModel, turns the session manager's
 * state into a signed-in flag, and shows a login prompt, an empty-state section or a lazy list of
 * rows. Leaving the screen happens only through the callbacks. A row or a one-shot value in the
 * view model's selectedList leads to onListSelected, and the top bar and error section call back
 * or login.
 */
@file:JvmName("ListsScreenKt")

package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.R
import com.mitenex.saleshistory.ui.filters.FilterSectionContent
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.login.data.local.LoggedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Composable
fun ListsScreen(
    viewModel: ListsViewModel?,
    onListSelected: (Int) -> Unit,
    onLoginRequested: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<ListsViewModel>()
    val title = stringResource(R.string.stocktakes)

    // This value keys the LaunchedEffect below, so each new wrapper object restarts that effect,
    // and a null value leads to no navigation.
    val selectedList by viewModel.selectedList.collectAsStateWithLifecycle()
    // Built once per view model so recomposition doesn't start another sharing coroutine
    val isLoggedIn by remember(viewModel) {
        // stateIn seeds false, so until the session flow emits, the screen shows the signed-out
        // branch; WhileSubscribed() with no timeout stops the upstream as soon as the last
        // collector leaves.
        viewModel.loginSessionManager
            .sessionState.map { it is LoggedIn }
            .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), false)
    }.collectAsStateWithLifecycle()

    // Both steps are null-chained: a null selection or a null take() result skips navigation,
    // otherwise the wrapped listId goes to onListSelected.
    LaunchedEffect(selectedList) {
        selectedList?.take()?.let { onListSelected(it.listId) }
    }

    // remember is keyed on isLoggedIn, so the bar gets a fresh state object holding the new flag
    // each time sign-in changes.
    Scaffold(
        topBar = {
            // The lists' bar in compiled shape: back, the title and, while signed in, the new-list row.
            FilterSectionContent(onBackPressed, viewModel, stringResource(R.string.create_list),
                remember(isLoggedIn) { mutableStateOf(isLoggedIn) }, 5)()
        }
    ) { paddingValues ->
        val lists by viewModel.lists.collectAsStateWithLifecycle(emptyList())

        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // Sign-in is checked first, so while signed out no list is shown, whatever the
            // repository holds.
            if (isLoggedIn) {
                // lists starts as emptyList(), so before the repository's first emission a
                // signed-in user sees this empty-state section.
                if (lists.isEmpty()) {
                    ImageTextSection(
                        title = stringResource(R.string.no_stocktake_text),
                        icon = vectorPainterResource(R.drawable.vec_no_stock_take),
                        description = stringResource(R.string.pull_down_to_sync),
                        buttonIcon = vectorPainterResource(R.drawable.vec_sync),
                        buttonText = stringResource(R.string.sync_stock_takes),
                    )
                } else {
                    // Each row gets the same onListSelected callback that the one-shot selection
                    // uses.
                    LazyColumn {
                        items(lists) { list -> CountListRow(list, onListSelected) }
                    }
                }
            } else {
                // verticalScroll lets the error section scroll when it is taller than the area
                // under the top bar.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                ) {
                    // Its button is the only place in this screen that calls onLoginRequested.
                    ErrorSection(
                        title = stringResource(R.string.no_stocktake_text),
                        description = stringResource(R.string.pull_down_to_sync),
                        buttonIcon = vectorPainterResource(R.drawable.vec_login),
                        buttonText = stringResource(R.string.login),
                        onButtonPressed = { onLoginRequested() },
                    )
                }
            }
        }
    }
}
