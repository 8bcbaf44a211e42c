package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier

/** Shrunk name of SelectableGroupKt as compiled-shape code calls it: b is selectableGroup(). */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier): Modifier = modifier.selectableGroup()
}
