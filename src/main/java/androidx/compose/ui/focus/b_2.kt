package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Shrunk name of FocusChangedModifierKt: i(modifier, onFocusChanged) is Modifier.onFocusChanged. */
object b_2 {
    @JvmStatic
    fun i(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val onChanged = onFocusChanged as (FocusState) -> Any?
        return modifier.onFocusChanged { onChanged(it) }
    }
}
