package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttontype.ButtonType

/** The design system's action button (buttons.ActionButton) with the parameters the fulfilment complete screen names. */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    loading: Boolean,
    enabled: Boolean,
    onAction: () -> Unit,
    type: ButtonType,
) = buttons.ActionButton(modifier = modifier, type = type, text = text, enabled = enabled, onClick = onAction, loading = loading)
