/*
 * Draws the receive list's Material3 top app bar with a fixed title and a back arrow that runs
 * onBackPressed. The trailing action button only writes true into isBottomSheetVisible; whoever
 * owns that shared state shows the sheet when it recomposes. The button is shown only when the
 * stored login preference and the live login state are both true.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/**
 * The receive list's bar. Its action opens the receive options sheet, offered only to a signed-in
 * user who may manage purchase orders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScreenTopBar(
    onJustReceiveClicked: () -> Unit,
    onBackPressed: () -> Unit,
    isBottomSheetVisible: MutableState<Boolean>,
    isLoggedInPreference: Boolean,
    isLoggedInState: MutableState<Boolean>,
) {
    // Both login inputs are read on every recomposition, so a change to isLoggedInState adds or
    // removes the button without any other trigger.
    TopAppBar(
        title = { Text(stringResource(R.string.receive_list_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            if (isLoggedInState.value && isLoggedInPreference) {
                // Either flag false hides the button entirely rather than disabling it; setting
                // the state is its only effect.
                TextButton(onClick = { isBottomSheetVisible.value = true }) {
                    Text(stringResource(R.string.just_receive))
                }
            }
        },
    )
}
