package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import app.compose.invokeComposable
import app.compose.isDefault

/** The design system's dialogs in compiled shape (composer, changed and defaults passed by hand). */
@Suppress("UNCHECKED_CAST")
object Dialogs {
    /**
     * An alert: [title], [message], and the [buttons] slot (a composable lambda) under them; back or an outside tap
     * calls [onDismiss] unless [dismissible] is false (defaults bit 3 leaves it dismissible; bit 5 no [icon]).
     */
    @JvmStatic
    fun AlertDialog(
        title: String, message: String, onDismiss: () -> Unit, dismissible: Boolean, buttons: Function2<*, *, *>?,
        icon: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        val closable = isDefault(defaults, 3) || dismissible
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { buttons?.let { (it as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) } },
            icon = if (isDefault(defaults, 5) || icon == null) null else {
                { (icon as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
            },
            title = { Text(title) },
            text = { Text(message) },
            properties = DialogProperties(dismissOnBackPress = closable, dismissOnClickOutside = closable),
        )
    }
}
