/*
 * Shows the sales history's log-in prompt as a Material 3 alert dialog whose one button starts the
 * log-in.
 */
package errorstate

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** Tells that the sales history needs a fresh log-in, with a button that starts it. */
@Composable
fun UnauthenticatedHistoryDialog(
    iconContentDescription: String,
    icon: Painter,
    message: String,
    title: String,
    onDismissRequest: () -> Unit,
    onLoginRequested: () -> Unit,
) {
    // There is no dismiss button, so leaving without logging in goes only through
    // onDismissRequest, on back or an outside tap; the icon's description is passed through for
    // accessibility.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onLoginRequested) { Text(stringResource(R.string.button_log_in)) } },
        icon = { Icon(painter = icon, contentDescription = iconContentDescription) },
        title = { Text(title) },
        text = { Text(message) },
    )
}
