package alerts

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import dialogs.ConfirmationDialog

/** The leave-without-saving question of the stock forms: [onConfirm] discards, [onDismiss] stays. */
@Composable
fun ZeroStockDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    ConfirmationDialog(titleRes, messageRes, onDismiss, onConfirm)
