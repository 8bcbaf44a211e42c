/*
 * Shows a full-screen, centred column with a fixed error title, the given message or a generic
 * one, a retry button and a log-out button. Both actions only call back to the caller, which
 * decides what retry and log-out do.
 */
package app.ui.common2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens
import com.garbenia.scanner.R

/** A screen that could not be shown: its message (a generic one when none), a retry and a way to log out. */
@Composable
fun ErrorState(onRetry: () -> Unit, message: String? = null, onLogOut: () -> Unit) {
    // The children sit a fixed medium gap apart, and the group as a whole is centred vertically
    // and horizontally.
    Column(
        Modifier.fillMaxSize().padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.error_generic_title), style = MaterialTheme.typography.titleMedium)
        // Only a null message falls back to the generic text; a blank message is shown as given.
        Text(message ?: stringResource(R.string.error_generic_message), textAlign = TextAlign.Center)
        // Retry is the filled, more prominent button; log-out below it is a lower-emphasis text
        // button.
        Button(onClick = onRetry) { Text(stringResource(R.string.action_try_again)) }
        TextButton(onClick = onLogOut) { Text(stringResource(R.string.error_state_log_out)) }
    }
}
