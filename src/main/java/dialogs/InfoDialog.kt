package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The design system's information dialog: an optional icon, a title, a message and a confirming button, with an
 * optional second (dismissing) button. The screens name its parts in several ways; each name below is one of
 * theirs (title/heading/titleText/header, message/description/contentText/content, the button's text and click,
 * the dismissal). Tapping outside or the second button calls the dismissal; the first button calls its click.
 */
@Composable
fun InfoDialog(
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    icon: Painter? = null,
    heading: String? = null,
    titleText: String? = null,
    header: String? = null,
    description: String? = null,
    contentText: String? = null,
    content: String? = null,
    ackButtonText: String? = null,
    confirmText: String? = null,
    buttonPositive: String? = null,
    primaryButtonText: String? = null,
    positiveButton: String? = null,
    button: String? = null,
    onAcknowledgement: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    positiveButtonClick: (() -> Unit)? = null,
    negativeButton: String? = null,
    onNegativeDismiss: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    dismissDialog: (() -> Unit)? = null,
    painter: Painter? = null,
    image: Painter? = null,
    body: String? = null,
    errorImage: Painter? = null,
    cancelButtonText: String? = null,
    onCancelButtonClicked: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    val dismiss = onDismiss ?: onDismissRequest ?: onNegativeDismiss ?: onSecondaryClick ?: dismissDialog ?: {}
    val confirm = onButtonClick ?: onAcknowledgement ?: onConfirm ?: onPositive ?: onPrimaryClick
        ?: onPositiveButtonClick ?: positiveButtonClick ?: onCancelButtonClicked ?: dismiss
    val confirmLabel = buttonText ?: ackButtonText ?: confirmText ?: buttonPositive ?: primaryButtonText ?: positiveButton ?: button ?: cancelButtonText
    val headline = title ?: heading ?: titleText ?: header
    val text = message ?: body ?: description ?: contentText ?: content
    val art = icon ?: painter ?: image ?: errorImage
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { TextButton(onClick = confirm) { Text(confirmLabel ?: "OK") } },
        dismissButton = negativeButton?.let { label -> { TextButton(onClick = dismiss) { Text(label) } } },
        icon = art?.let { p -> { Icon(p, contentDescription = null, tint = Color.Unspecified) } },
        title = headline?.takeIf { it.isNotEmpty() }?.let { t -> { Text(t) } },
        text = text?.let { b -> { Text(b) } },
    )
}
