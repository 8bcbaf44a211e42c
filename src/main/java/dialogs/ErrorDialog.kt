package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** An error with an icon, a title, a message and one button: the button calls [onRetry], tapping outside [onDismiss]. */
@Composable
fun ErrorDialog(title: String, message: String, buttonText: String, onDismiss: () -> Unit, onRetry: () -> Unit, painter: Painter) =
    InfoDialog(title = title, message = message, buttonText = buttonText, onButtonClick = onRetry, onDismiss = onDismiss, icon = painter)

/** The generic error (something went wrong) with a retry button. */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, onRetry: () -> Unit) =
    ErrorDialog(
        androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.error_generic_title),
        androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.error_generic_message),
        androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.retry),
        onDismiss,
        onRetry,
        androidx.compose.ui.res.painterResource(com.garbenia.scanner.R.drawable.icon_warning_triangle),
    )
