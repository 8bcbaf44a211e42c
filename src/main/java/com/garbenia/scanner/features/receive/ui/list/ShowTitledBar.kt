/*
 * Shows a Material3 alert dialog with a title and an OK button. Dismissing the dialog by back or
 * an outside tap runs the same onClick as OK, so every way out ends the same way.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** A dialog with a title, optional content and one confirming button. */
@Composable
internal fun showTitledBar(title: String, content: (@Composable () -> Unit)? = null, onClick: () -> Unit) {
    // With content left null the dialog has no text slot.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = { TextButton(onClick = onClick) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = content,
    )
}
