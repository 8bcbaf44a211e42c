/*
 * Draws the pick-and-pack top bar with an optional progress line below it, both in one Column. The
 * outlet title keeps its dropdown's open flag in remembered state: it starts closed, a tap on the
 * name sets it, and a dismissal clears it. The menu's items come from ComposeContentLambda, which
 * is given the current selection, the list view model and that open flag. The search action only
 * sets the list view model's search flag.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.OutletSelectionState
import com.mitenex.saleshistory.ui.details.ComposeContentLambda

/**
 * The pick-and-pack top bar: back, the selected outlet's name, which opens the menu of the list's outlets, and the
 * search icon that starts the list's search. A line under it shows while the account syncs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Toolbar(
    onBackPressed: () -> Unit,
    onSearchRequested: (String) -> Unit,
    showSearchIconState: Boolean,
    showOutletNameState: Boolean,
    showLoadingState: Boolean,
    outletSelectionState: OutletSelectionState,
    listViewModel: FulfillmentsListViewModel,
) {
    Column {
        TopAppBar(
            title = {
                if (showOutletNameState) {
                    // The compiled menu content reads the outlets from a state and closes the menu on a tapped outlet.
                    val selection = remember { mutableStateOf(outletSelectionState) }.apply { value = outletSelectionState }
                    // Starts false on the first composition and keeps its value across
                    // recompositions of the title. It is lost once the outlet name is hidden,
                    // because it is remembered inside that branch.
                    val isOpen = remember { mutableStateOf(false) }
                    Box {
                        // Shows an empty name when no outlet is selected, since selectedOutlet may
                        // be null.
                        Text(outletSelectionState.selectedOutlet?.name.orEmpty(), Modifier.clickable { isOpen.value = true })
                        DropdownMenu(expanded = isOpen.value, onDismissRequest = { isOpen.value = false }) {
                            // Receives the remembered selection rather than outletSelectionState
                            // itself, so the menu content reads the value refreshed on each
                            // recomposition.
                            ComposeContentLambda(selection, 3, listViewModel, isOpen).invoke(this, currentComposer, 0)
                        }
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (showSearchIconState) {
                    // A tap sets the list view model's search flag to true. Nothing in this bar
                    // sets it back.
                    IconButton(onClick = { listViewModel.updateSearchIsActive(true) }) {
                        Icon(Icons.Filled.Search, contentDescription = null)
                    }
                }
            },
        )
        // Sits under the app bar, not inside it, and spans the full width.
        if (showLoadingState) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
