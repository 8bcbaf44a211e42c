package com.garbenia.scanner.features.outlets.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/**
 * The outlet choice's bar as the first commit draws it (SalesListContent's branch 2): its one text action, Done, calls
 * the secondary action, which goes on; the primary one is the click of the bar's icon, and the bar shows no icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutletSelectTopBar(onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.outlet_select_title)) },
        actions = {
            TextButton(onClick = onSecondaryAction) { Text(stringResource(R.string.outlet_select_done)) }
        }
    )
}
