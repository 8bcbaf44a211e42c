package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable

/** Option pickers as the restart lambda (app.ui.lambdas.SwitchingLambda) calls them, composer in hand. */
object SelectionComponents {
    /**
     * A dialog listing [options] (each key shown by its value's text); a tap hands the key to [onSelect], Cancel or a
     * dismissal runs [onDismiss].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun OptionSelector(options: Map<*, *>?, onDismiss: Function0<*>?, onSelect: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss?.invoke() },
                confirmButton = {},
                dismissButton = { TextButton(onClick = { onDismiss?.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
                text = {
                    Column {
                        for ((key, label) in options.orEmpty()) {
                            TextButton(onClick = { (onSelect as ((Any?) -> Unit)?)?.invoke(key) }) { Text(label.toString()) }
                        }
                    }
                },
            )
        }
}
