/*
 * Builds the create-count screen's top app bar: a title from resources, a close icon on the left
 * that calls onCloseButtonClick, and a check icon on the right that calls onActionClick.
 */
package com.garbenia.scanner.features.count.ui.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** The create-count top bar: close on the left, the confirming action on the right (enabled while [actionEnabled]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleAndClose(onCloseButtonClick: () -> Unit, actionEnabled: Boolean, onActionClick: () -> Unit) {
    // The close icon has no content description, while the check icon is labelled; when
    // actionEnabled is false the check button ignores taps and shows as disabled.
    TopAppBar(
        title = { Text(stringResource(R.string.count_create_title)) },
        navigationIcon = { IconButton(onClick = onCloseButtonClick) { Icon(Icons.Filled.Close, contentDescription = null) } },
        actions = {
            IconButton(onClick = onActionClick, enabled = actionEnabled) { Icon(Icons.Filled.Check, stringResource(R.string.count_create_confirm)) }
        },
    )
}
