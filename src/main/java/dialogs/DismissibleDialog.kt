package dialogs

import androidx.compose.runtime.Composable
import app.ui2.DialogComponents

/** A dialog that closes on back or an outside tap (DialogComponents.DismissibleDialog); callers name the close either way. */
@Composable
fun DismissibleDialog(onDismiss: (() -> Unit)? = null, onDismissRequest: (() -> Unit)? = null, content: @Composable () -> Unit) =
    DialogComponents.DismissibleDialog(onDismiss = onDismiss ?: onDismissRequest ?: {}, content = content)
