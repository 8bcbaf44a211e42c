package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable

/** The transfer screens' dialogs as the restart lambda (app.ui.lambdas.SwitchingLambda) calls them, composer in hand. */
object TransferDialogs {
    /** An error: its title and message, and an OK button; OK or a dismissal runs [onDismiss]. */
    @JvmStatic
    fun errorDialog(title: String?, message: String?, onDismiss: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss?.invoke() },
                confirmButton = { TextButton(onClick = { onDismiss?.invoke() }) { Text(stringResource(android.R.string.ok)) } },
                title = title?.let { { Text(it) } },
                text = message?.let { { Text(it) } },
            )
        }
}
