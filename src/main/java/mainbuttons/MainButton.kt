package mainbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonType
import buttons.ActionButton

/** A screen's main action button. */
@Composable
fun MainButton(modifier: Modifier = Modifier, style: ButtonType, text: String, onClick: () -> Unit) =
    ActionButton(modifier = modifier, type = style, text = text, onClick = onClick)
