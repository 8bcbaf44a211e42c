package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ButtonType
import app.ui2.DialogComponents

/** The app's button as compiled-shape screens call it (DialogComponents.DialogButton; defaults mask bit 3 keeps it enabled). */
object Buttons {
    @JvmStatic
    fun appButton(
        modifier: Modifier?,
        buttonType: ButtonType,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        isLoading: Boolean?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = DialogComponents.DialogButton(modifier, buttonType, text, enabled, onClick, isLoading, composer, changed, defaults)
}
