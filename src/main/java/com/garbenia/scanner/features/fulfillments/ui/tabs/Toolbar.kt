package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.OutletSelectionState

/**
 * The pick-and-pack top bar: back, the selected outlet's name, and the search icon that starts the
 * list's search. A line under it shows while the account syncs.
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
                    Text(outletSelectionState.selectedOutlet?.name.orEmpty())
                }
            },
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (showSearchIconState) {
                    IconButton(onClick = { listViewModel.updateSearchIsActive(true) }) {
                        Icon(Icons.Filled.Search, contentDescription = null)
                    }
                }
            },
        )
        if (showLoadingState) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
