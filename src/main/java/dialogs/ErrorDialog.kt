package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** An error with an icon, a title, a message and one button: the button calls [onRetry], tapping outside [onDismiss]. */
@Composable
fun ErrorDialog(title: String, message: String, buttonText: String, onDismiss: () -> Unit, onRetry: () -> Unit, painter: Painter) =
    InfoDialog(title = title, message = message, buttonText = buttonText, onButtonClick = onRetry, onDismiss = onDismiss, icon = painter)
