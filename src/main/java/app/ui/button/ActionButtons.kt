package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.UiComponents

/** The action button as the info panels call it: (modifier, type, text, loading, onClick); always enabled. */
object ActionButtons {
    @Composable
    fun ActionButton(modifier: Modifier?, type: ButtonType, text: String, loading: Boolean, onClick: () -> Unit) {
        UiComponents.ActionButton(modifier ?: Modifier, type, text, true, onClick, loading)
    }
}
