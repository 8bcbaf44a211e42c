package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The design system's dialog with an icon, a title, a message and one confirming button. */
@Composable
fun IconMessageDialog(
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: Painter? = null,
) {
    InfoDialog(title = title, message = message, buttonText = confirmText, onButtonClick = onConfirm, onDismiss = onDismiss, icon = icon)
}
