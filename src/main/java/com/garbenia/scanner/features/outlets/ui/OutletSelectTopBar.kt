package com.garbenia.scanner.features.outlets.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** The outlet choice's bar: the secondary action skips the choice, the primary one confirms it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutletSelectTopBar(onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.outlet_select_title)) },
        navigationIcon = {
            TextButton(onClick = onSecondaryAction) { Text(stringResource(R.string.outlet_select_skip)) }
        },
        actions = {
            TextButton(onClick = onPrimaryAction) { Text(stringResource(R.string.outlet_select_done)) }
        }
    )
}
