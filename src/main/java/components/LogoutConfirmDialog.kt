package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import dialogs.InfoDialog

/** Asks before logging out: the logout button calls [onConfirm], cancel or tapping outside calls [onDismiss]. */
@Composable
fun LogoutConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    InfoDialog(
        title = stringResource(R.string.dialog_logout_title),
        buttonText = stringResource(R.string.logout),
        onButtonClick = onConfirm,
        negativeButton = stringResource(R.string.cancel),
        onDismiss = onDismiss,
    )
}
