package controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.menu.MenuIcon
import app.ui.button.ButtonType

/** The icon-and-text button under the name the catalog screens import (IconTextButton in its style). */
@Composable
fun AppButton(icon: MenuIcon, text: String, type: ButtonType, onClick: () -> Unit, modifier: Modifier = Modifier) =
    IconTextButton(icon, text, onClick, type, modifier)
