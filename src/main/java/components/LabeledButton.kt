package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault
import app.menu.MenuIcon
import app.ui.button.ButtonType
import controls.IconTextButton

/** A button with an icon before its label, in compiled shape: (modifier, type, label, icon, enabled, onClick, …). */
@Suppress("UNUSED_PARAMETER")
fun LabeledButton(
    modifier: Modifier?, type: ButtonType, label: String, icon: MenuIcon, enabled: Boolean, onClick: () -> Unit,
    composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer) { IconTextButton(icon, label, { if (isDefault(defaults, 4) || enabled) onClick() }, type, modifier ?: Modifier) }
