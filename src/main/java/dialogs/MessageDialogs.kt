package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** A dialog holding [content], closed on back or an outside tap. */
@Composable
fun BaseDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
    DismissibleDialog(onDismissRequest = onDismissRequest, content = content)

/** A message with a title, one confirming button and an icon. */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: Painter? = null,
) = IconMessageDialog(title, message, confirmText, onConfirm, onDismiss, icon)
