package confirmation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The yes/no dialog (dialogs.ConfirmationDialog) under the name the product form imports it by. */
@Composable
fun ConfirmationDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    dialogs.ConfirmationDialog(titleRes, messageRes, onDismiss, onConfirm)
