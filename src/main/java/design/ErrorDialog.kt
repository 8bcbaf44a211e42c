package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** An error with an icon, title and message: the button calls [onConfirm], tapping outside [onDismissRequest]. */
@Composable
fun ErrorDialog(title: String, message: String, confirmText: String, onDismissRequest: () -> Unit, onConfirm: () -> Unit, icon: Painter) =
    dialogs.ErrorDialog(title, message, confirmText, onDismissRequest, onConfirm, icon)
