package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ActionButtons
import app.ui.button.ButtonType

/** The design system's action button under the name the sell screens import: not loading, always enabled. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, type: ButtonType, text: String, onClick: () -> Unit) =
    ActionButtons.ActionButton(modifier, type, text, false, onClick)
