package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes that modifiers of the shared controls take. */
object ModifierHelpers {
    /** The least height of an option picker's button. */
    val pickerMinHeight: Dp = 56.dp
}
