package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.menu.MenuIcon
import style.ButtonStyle

/** The design system's button under the name the sell camera screen imports: the shared action button with its style. */
@Composable
fun AppButton(
    style: ButtonStyle,
    onClick: () -> Unit,
    icon: MenuIcon?,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = buttons.ActionButton(modifier = modifier, type = style, text = text, enabled = enabled, onClick = onClick)
