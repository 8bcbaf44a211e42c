/*
 * Draws a Material 3 top app bar that always has a back arrow calling onBackPressed. It shows the
 * title as plain text and at most one action icon, taken from an AppBarAction.
 */
package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A screen's bar: back, the title and at most one action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(title: String, iconAction: AppBarAction? = null, onBackPressed: () -> Unit) {
    // With a null iconAction the actions slot stays empty; the back arrow has no content
    // description.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            iconAction?.let { action ->
                IconButton(onClick = action.onAction) { Icon(action.imageVector, contentDescription = action.contentDescription) }
            }
        },
    )
}
