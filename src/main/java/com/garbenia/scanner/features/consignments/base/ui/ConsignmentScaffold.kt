/*
 * Draws a centred Material 3 top app bar with a plain text title and a single icon button whose
 * tap calls the caller's lambda directly. The icon has no content description, so what it means is
 * left to the caller.
 */
package com.garbenia.scanner.features.consignments.base.ui

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The consignment screens' top bar: a title and one navigation icon that runs [navigationAction]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsignmentScaffold(title: String, icon: Painter, navigationAction: () -> Unit) {
    // CenterAlignedTopAppBar is experimental in Material 3, which is why the function opts in.
    CenterAlignedTopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = navigationAction) { Icon(painter = icon, contentDescription = null) }
        },
    )
}
